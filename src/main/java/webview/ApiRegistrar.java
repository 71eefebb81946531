package webview;

public final class ApiRegistrar {
    public final ChannelRegistry registry;

    public ApiRegistrar(ChannelRegistry registry) {
        this.registry = registry;
    }
}
