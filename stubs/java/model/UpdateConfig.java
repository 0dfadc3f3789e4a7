// Stand-in for UpdateAppUtils 2.x model.UpdateConfig: download settings; the stand-in downloads nothing, so the setters keep no state.
package model;

public class UpdateConfig {

    public void setCheckWifi(boolean checkWifi) {
    }

    public void setNeedCheckMd5(boolean needCheckMd5) {
    }

    public void setNotifyImgRes(int notifyImgRes) {
    }

    public void setAlwaysShowDownLoadDialog(boolean alwaysShowDownLoadDialog) {
    }
}
