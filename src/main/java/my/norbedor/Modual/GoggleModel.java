/*
 * Pairs two int resource ids for one goggle choice: a thumbnail id and a frame id, with getters
 * and setters for each. The constructor takes the thumbnail id first, then the frame id, as the
 * other accessory models do.
 */
package my.norbedor.Modual;

public class GoggleModel {

    private int Goggle_thumbId;
    private int Goggle_FrmId;

    public GoggleModel(int Goggle_thumbId, int Goggle_FrmId)
    {
        this.Goggle_thumbId = Goggle_thumbId;
        this.Goggle_FrmId = Goggle_FrmId;
    }


    public int getGoggle_thumbId() {
        return Goggle_thumbId;
    }

    public void setGoggle_thumbId(int goggle_thumbId) {
        Goggle_thumbId = goggle_thumbId;
    }

    public int getGoggle_FrmId() {
        return Goggle_FrmId;
    }

    public void setGoggle_FrmId(int goggle_FrmId) {
        Goggle_FrmId = goggle_FrmId;
    }
}
