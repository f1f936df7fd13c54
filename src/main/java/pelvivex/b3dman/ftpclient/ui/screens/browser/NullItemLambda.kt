package pelvivex.b3dman.ftpclient.ui.screens.browser

// Default content type: every item maps to null
internal object NullItemLambda : Function1<Any?, Nothing?> {
    /**
     * Ignores its input, and one shared instance serves every list.
     */
    override fun invoke(item: Any?) = null
}
