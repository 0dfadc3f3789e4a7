// Stand-in for the RichEditorNew WebView editor (com.rex.editor): a contenteditable page; commands go through execCommand, and the HTML is kept in a field so getHtml() works without a page.
package com.rex.editor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

public class RichEditorNew extends WebView {

    private volatile String html = "";
    private String hint = "";
    private boolean editable = true;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditorNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "RE");
        render();
    }

    /** Called from the page on every edit. */
    @JavascriptInterface
    public void onHtmlChanged(String html) {
        this.html = html;
    }

    public void loadRichEditorCode(String html) {
        this.html = html == null ? "" : html;
        render();
    }

    public String getHtml() {
        return html;
    }

    public void setHint(String hint) {
        this.hint = hint;
        render();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        editable = enabled;
        render();
    }

    public void setBold() {
        exec("bold", null);
    }

    public void setItalic() {
        exec("italic", null);
    }

    public void setUnderline() {
        exec("underline", null);
    }

    public void setBullets() {
        exec("insertUnorderedList", null);
    }

    public void setNumbers() {
        exec("insertOrderedList", null);
    }

    public void setAlignCenter() {
        exec("justifyCenter", null);
    }

    /** size 1 to 7, as in the HTML font element */
    public void setFontSize(int size) {
        exec("fontSize", String.valueOf(size));
    }

    public void insertImage(String url) {
        html = html + "<img src=\"" + TextUtils.htmlEncode(url) + "\"/>";
        exec("insertImage", url);
    }

    private void exec(String command, String value) {
        evaluateJavascript("if(window.editor){editor.focus();document.execCommand(" + JSONObject.quote(command) + ",false,"
                + (value == null ? "null" : JSONObject.quote(value)) + ");RE.onHtmlChanged(editor.innerHTML);}", null);
    }

    private void render() {
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><style>"
                + "img{max-width:100%}#editor{min-height:100%;outline:none}"
                + "#editor:empty:before{content:attr(placeholder);color:#999}</style></head><body>"
                + "<div id=\"editor\" contenteditable=\"" + editable + "\" placeholder=\"" + TextUtils.htmlEncode(hint) + "\">"
                + html + "</div><script>var editor=document.getElementById('editor');"
                + "editor.addEventListener('input',function(){RE.onHtmlChanged(editor.innerHTML)});</script></body></html>";
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
