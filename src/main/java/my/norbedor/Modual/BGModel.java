/*
 * Pairs two int resource ids for one background choice: BGAdapter decodes the thumbnail id into
 * each grid cell, and the frame id is held alongside it. The constructor takes the thumbnail id
 * first.
 */
package my.norbedor.Modual;

public class BGModel {

    private int bg_thumbId;
    private int bg_FrmId;

    public BGModel(int bg_thumbId,int bg_FrmId){
        this.bg_thumbId = bg_thumbId;
        this.bg_FrmId = bg_FrmId;
    }

    public int getBg_thumbId() {
        return bg_thumbId;
    }

    public void setBg_thumbId(int bg_thumbId) {
        this.bg_thumbId = bg_thumbId;
    }

    public int getBg_FrmId() {
        return bg_FrmId;
    }

    public void setBg_FrmId(int bg_FrmId) {
        this.bg_FrmId = bg_FrmId;
    }
}
