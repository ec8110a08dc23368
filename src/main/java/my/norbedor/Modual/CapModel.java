/*
 * Pairs two int resource ids for one cap choice: CapAdapter decodes the thumbnail id into its
 * cell, and the frame id is kept beside it. The constructor order is thumbnail id, then frame id.
 */
package my.norbedor.Modual;

public class CapModel {

    private int Cap_thumbId;
    private int Cap_FrmId;

    public CapModel(int Cap_thumbId, int Cap_FrmId)
    {
        this.Cap_thumbId = Cap_thumbId;
        this.Cap_FrmId = Cap_FrmId;
    }


    public int getCap_thumbId() {
        return Cap_thumbId;
    }

    public void setCap_thumbId(int cap_thumbId) {
        Cap_thumbId = cap_thumbId;
    }

    public int getCap_FrmId() {
        return Cap_FrmId;
    }

    public void setCap_FrmId(int cap_FrmId) {
        Cap_FrmId = cap_FrmId;
    }
}
