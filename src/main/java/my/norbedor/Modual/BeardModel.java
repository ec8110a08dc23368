/*
 * Pairs two int resource ids for one beard choice: BeardAdapter decodes the thumbnail id for its
 * cell, and the frame id is held with it. The constructor takes the thumbnail id first, then the
 * frame id.
 */
package my.norbedor.Modual;

public class BeardModel {

    private int Beard_thumbId;
    private int Beard_FrmId;

    public BeardModel(int Beard_thumbId, int Beard_FrmId)
    {
        this.Beard_thumbId = Beard_thumbId;
        this.Beard_FrmId = Beard_FrmId;
    }


    public int getBeard_thumbId() {
        return Beard_thumbId;
    }

    public void setBeard_thumbId(int beard_thumbId) {
        Beard_thumbId = beard_thumbId;
    }

    public int getBeard_FrmId() {
        return Beard_FrmId;
    }

    public void setBeard_FrmId(int beard_FrmId) {
        Beard_FrmId = beard_FrmId;
    }
}
