// Stand-in for UpdateAppUtils 2.x model.UiConfig: the look of the update dialog.
package model;

public class UiConfig {

    private String uiType = "SIMPLE";
    private Integer updateLogoImgRes;
    private Integer updateBtnBgColor;

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public Integer getUpdateLogoImgRes() {
        return updateLogoImgRes;
    }

    public void setUpdateLogoImgRes(Integer updateLogoImgRes) {
        this.updateLogoImgRes = updateLogoImgRes;
    }

    public Integer getUpdateBtnBgColor() {
        return updateBtnBgColor;
    }

    public void setUpdateBtnBgColor(Integer updateBtnBgColor) {
        this.updateBtnBgColor = updateBtnBgColor;
    }
}
