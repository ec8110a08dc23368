/*
 * Pairs two int resource ids for one mustache choice: MushAdapter decodes the thumbnail id for its
 * cell, and the frame id is stored beside it. The constructor takes the thumbnail id first.
 */
package my.norbedor.Modual;

public class MushModel {
    private int Mush_thumbId;
    private int Mush_FrmId;

    public MushModel(int Mush_thumbId, int Mush_FrmId)
    {
        this.Mush_thumbId = Mush_thumbId;
        this.Mush_FrmId = Mush_FrmId;
    }


    public int getMush_thumbId() {
        return Mush_thumbId;
    }

    public void setMush_thumbId(int mush_thumbId) {
        Mush_thumbId = mush_thumbId;
    }

    public int getMush_FrmId() {
        return Mush_FrmId;
    }

    public void setMush_FrmId(int mush_FrmId) {
        Mush_FrmId = mush_FrmId;
    }
}
