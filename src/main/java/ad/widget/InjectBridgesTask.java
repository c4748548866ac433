/*
 * Registers the controller's three bridge objects as mraidbridge, mraidsensor and mraidvideo on
 * both the primary and the secondary web view, so script in either view reaches the same
 * instances.
 */
package ad.widget;

public final class InjectBridgesTask implements Runnable {
    public final MraidController controller;

    public InjectBridgesTask(MraidController controller) {
        this.controller = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // getWebView() and getSecondaryWebView() must both return non-null views, or these calls
        // throw.
        MraidController controller = this.controller;
        controller.adView.getWebView().addJavascriptBridge(controller.mraidBridge, ("mraidbridge"));
        controller.adView.getWebView().addJavascriptBridge(controller.mraidSensor, ("mraidsensor"));
        controller.adView.getWebView().addJavascriptBridge(controller.mraidVideo, ("mraidvideo"));
        controller.adView.getSecondaryWebView().addJavascriptBridge(controller.mraidBridge, ("mraidbridge"));
        controller.adView.getSecondaryWebView().addJavascriptBridge(controller.mraidSensor, ("mraidsensor"));
        controller.adView.getSecondaryWebView().addJavascriptBridge(controller.mraidVideo, ("mraidvideo"));
    }
}
