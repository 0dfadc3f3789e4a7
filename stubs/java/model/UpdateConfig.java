// Stand-in for UpdateAppUtils 2.x model.UpdateConfig: download settings, kept but unused since the stand-in downloads nothing.
package model;

public class UpdateConfig {

    private boolean checkWifi;
    private boolean needCheckMd5;
    private int notifyImgRes;
    private boolean alwaysShowDownLoadDialog;

    public void setCheckWifi(boolean checkWifi) {
        this.checkWifi = checkWifi;
    }

    public void setNeedCheckMd5(boolean needCheckMd5) {
        this.needCheckMd5 = needCheckMd5;
    }

    public void setNotifyImgRes(int notifyImgRes) {
        this.notifyImgRes = notifyImgRes;
    }

    public void setAlwaysShowDownLoadDialog(boolean alwaysShowDownLoadDialog) {
        this.alwaysShowDownLoadDialog = alwaysShowDownLoadDialog;
    }
}
