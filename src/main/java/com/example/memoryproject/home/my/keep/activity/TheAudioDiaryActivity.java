/*
 * Records a voice clip from the microphone into the app cache as AAC and lets the user play it
 * back. It then publishes the clip in two chained requests: the file goes to upload/index, and the
 * string returned in data becomes the music field of a JSON post to notepad/add, together with the
 * typed text. Two fields hold the state that every action reads. A non-null recorder means
 * recording is under way, and a non-null audioFile with a null recorder means a finished clip
 * exists. Record toggles on recorder, while play and publish both check these two fields before
 * acting.
 */
package com.example.memoryproject.home.my.keep.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;

/**
 * 语音日记：录一段音频，上传后连同文字作为一篇日志发布（notepad/add 的 music）
 */
public class TheAudioDiaryActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Base address for both requests in this class; upload/index and notepad/add are appended to
     * it.
     */
    private static final String HOST = "https://test.app-host.example/index.php/api/";

    private EditText et_audio_content;
    private TextView tv_audio_state;
    private TextView tv_audio_record;
    /**
     * Non-null only between a successful startRecord and stopRecord, so it also serves as the
     * is-recording flag.
     */
    private MediaRecorder recorder;
    private MediaPlayer player;
    /**
     * Set when recording starts and cleared when recording fails or turns out too short, so play
     * and publish treat null as having nothing to send.
     */
    private File audioFile;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_diary);
        StatusbarUtil.initBlackLight(this);
        // Read once at creation and sent as the token header on both requests; a token changed
        // while this screen is open is not picked up.
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        et_audio_content = findViewById(R.id.et_audio_content);
        tv_audio_state = findViewById(R.id.tv_audio_state);
        tv_audio_record = findViewById(R.id.tv_audio_record);
        tv_audio_record.setOnClickListener(this);
        findViewById(R.id.tv_audio_play).setOnClickListener(this);
        findViewById(R.id.tv_audio_publish).setOnClickListener(this);
        findViewById(R.id.ll_audio_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_audio_back:
                finish();
                break;
            case R.id.tv_audio_record:
                // A second tap while recording stops it, so one button both starts and stops
                // recording.
                if (recorder != null) {
                    stopRecord();
                } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1 is only used here, and this class does not resume recording
                    // when the grant returns, so the user taps record again after granting.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                } else {
                    startRecord();
                }
                break;
            case R.id.tv_audio_play:
                play();
                break;
            case R.id.tv_audio_publish:
                // Stops a running recording first so the file is finished before upload; if stop
                // fails, audioFile becomes null and the next check reports that there is no clip.
                if (recorder != null) {
                    stopRecord();
                }
                if (audioFile == null) {
                    ToastUtils.showShort("请先录音");
                } else {
                    upload();
                }
                break;
        }
    }

    private void startRecord() {
        // A timestamped name in the cache directory gives each take its own file, for example
        // diary_<millis>.aac.
        audioFile = new File(getCacheDir(), "diary_" + System.currentTimeMillis() + ".aac");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            tv_audio_record.setText("停止录音");
            tv_audio_state.setText("录音中…");
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            audioFile = null;
            ToastUtils.showShort("录音失败");
        }
    }

    private void stopRecord() {
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, which
            // happens on a very short take.
            recorder.stop();
            tv_audio_state.setText("已录音");
        } catch (RuntimeException e) {
            // Dropping the file reference makes play and publish report that there is no
            // recording, instead of sending an empty clip.
            audioFile = null;
            tv_audio_state.setText("录音太短，请重录");
        }
        // Runs on both paths, so the recorder is always released and recorder returns to null,
        // which flips the record button back to start mode.
        recorder.release();
        recorder = null;
        tv_audio_record.setText("开始录音");
    }

    private void play() {
        // Refuses while recording, because the file is still being written until stopRecord
        // finishes it.
        if (audioFile == null || recorder != null) {
            ToastUtils.showShort("请先录音");
            return;
        }
        // Frees the previous player before making a new one, so repeated taps restart playback
        // instead of stacking players.
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(audioFile.getAbsolutePath());
            player.prepare();
            player.start();
        } catch (Exception e) {
            ToastUtils.showShort("播放失败");
        }
    }

    private void upload() {
        // Sends the clip as a multipart file under file_name. Only a code of 200 goes on to
        // publish; any other code shows msg and nothing is posted.
        OkGo.<String>post(HOST + "upload/index")
                .tag(this)
                .headers("token", token)
                .params("file_name", audioFile)
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            publish(jsonObject.getString("data"));
                        } else {
                            ToastUtils.showShort(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    private void publish(String music) {
        JSONObject body = new JSONObject();
        // Sent as empty text; the entry's body comes from the content field.
        body.put("name", "");
        body.put("content", et_audio_content.getText().toString());
        // A string holding an empty JSON array, not an actual array, so the entry carries no
        // images.
        body.put("bj_img", "[]");
        body.put("chakan", 1);
        // The data string returned by the upload, which ties the diary entry to the uploaded file.
        body.put("music", music);
        OkGo.<String>post(HOST + "notepad/add")
                .tag(this)
                .headers("token", token)
                .upJson(body.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            ToastUtils.showShort("发布成功");
                            // Closes the screen only after the server accepts the entry; on any
                            // other code the text and clip stay so the user can try again.
                            finish();
                        } else {
                            ToastUtils.showShort(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases without calling stop, because stop could throw when too little audio has been
        // recorded.
        if (recorder != null) {
            recorder.release();
        }
        if (player != null) {
            player.release();
        }
    }
}
