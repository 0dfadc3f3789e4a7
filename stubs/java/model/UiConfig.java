// Stand-in for UpdateAppUtils 2.x model.UiConfig: the look of the update dialog.
package model;

public class UiConfig {

    private Integer updateLogoImgRes;
    private Integer updateBtnBgColor;

    /** The stand-in has one look, so the type is not kept. */
    public void setUiType(String uiType) {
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
