/*
 * Pairs two int resource ids for one hair choice: HairAdapter decodes the thumbnail id into its
 * cell, and the frame id is held with it. The constructor takes the thumbnail id first.
 */
package my.norbedor.Modual;

public class HairModel {

    private int Hair_thumbId;
    private int Hair_FrmId;

    public HairModel(int Hair_thumbId, int Hair_FrmId)
    {
        this.Hair_thumbId = Hair_thumbId;
        this.Hair_FrmId = Hair_FrmId;
    }


    public int getHair_thumbId() {
        return Hair_thumbId;
    }

    public void setHair_thumbId(int hair_thumbId) {
        Hair_thumbId = hair_thumbId;
    }

    public int getHair_FrmId() {
        return Hair_FrmId;
    }

    public void setHair_FrmId(int hair_FrmId) {
        Hair_FrmId = hair_FrmId;
    }
}
