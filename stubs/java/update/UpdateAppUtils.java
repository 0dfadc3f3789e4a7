// Stand-in for UpdateAppUtils 2.x: shows the update dialog (title, content, logo, button colour); it downloads nothing, the download step only reports onStart then onError to the listener.
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

import listener.Md5CheckResultListener;
import listener.UpdateDownloadListener;
import model.UiConfig;
import model.UpdateConfig;

public class UpdateAppUtils {

    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();

    private String apkUrl;
    private String title;
    private String content;
    private UiConfig uiConfig = new UiConfig();
    private UpdateDownloadListener downloadListener;

    /** The dialog goes on utilcode's top activity (MyApp calls Utils.init), so nothing is kept here. */
    public static void init(Context context) {
    }

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String title) {
        this.title = title;
        return this;
    }

    public UpdateAppUtils updateContent(String content) {
        this.content = content;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    /** Download settings: nothing is downloaded. */
    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        return this;
    }

    /** Nothing is downloaded, so there is no MD5 to check. */
    public UpdateAppUtils setMd5CheckResultListener(Md5CheckResultListener listener) {
        return this;
    }

    public UpdateAppUtils setUpdateDownloadListener(UpdateDownloadListener listener) {
        this.downloadListener = listener;
        return this;
    }

    public void update() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        if (uiConfig.getUpdateLogoImgRes() != null) {
            ImageView logo = new ImageView(activity);
            logo.setImageResource(uiConfig.getUpdateLogoImgRes());
            layout.addView(logo);
        }
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(titleView);
        TextView contentView = new TextView(activity);
        contentView.setText(content);
        contentView.setPadding(0, pad / 2, 0, pad);
        layout.addView(contentView);
        Button button = new Button(activity);
        button.setText("立即更新");
        if (uiConfig.getUpdateBtnBgColor() != null) {
            button.setBackgroundColor(uiConfig.getUpdateBtnBgColor());
        }
        layout.addView(button);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(layout).create();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // No download in this stand-in: the listener hears the start and an error.
                if (downloadListener != null) {
                    downloadListener.onStart();
                    downloadListener.onError(new UnsupportedOperationException("no download in this build: " + apkUrl));
                }
            }
        });
        dialog.show();
    }
}
