// Stand-in for UpdateAppUtils 2.x listener.Md5CheckResultListener.
package listener;

public interface Md5CheckResultListener {
    void onResult(boolean result);
}
