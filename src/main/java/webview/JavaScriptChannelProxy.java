package webview;

/** Passes the messages of a page's JavaScript channel to the Dart side. */
public final class JavaScriptChannelProxy {
    public final ApiRegistrar registrar;

    public JavaScriptChannelProxy(ApiRegistrar registrar) {
        this.registrar = registrar;
    }
}
