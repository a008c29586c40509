/*
 * Wraps one object and exposes it through unrelated callback and helper interfaces: the
 * constructor used decides what that object is, and most methods cast it back to the one type they
 * need. Constructors hold a content-info builder, the private "prefs" preferences, a helper picked
 * by a kind code, a request-header holder, or an AES key found or created in a key store. Other
 * methods save list positions, encrypt strings, build a header map, or forward web messages,
 * dismissals, insets, track preparation, timings and analytics to the held object. A method called
 * on an instance built for another purpose fails at its cast or null assertion.
 */
package app.delegate

import Q1.ListHelper
import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.security.keystore.KeyGenParameterSpec
import android.text.TextUtils
import android.view.ContentInfo
import android.view.View
import android.webkit.WebView
import app.coordinator.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.NodeInfo
import app.accessibility.NodeProvider
import app.accessibility.NodeProvider26
import app.accessibility.ViewCommand
import app.adapters.ChannelListAdapter
import app.adapters.ItemListAdapter2
import app.analytics.AnalyticsEventsHub
import app.analytics.MessageDisplayTracker
import base.BaseActivity
import app.bridge.SwitchCallable
import app.bridge.TimedRequest
import app.callbacks.OwnerBinding
import app.collect.CheckUtil
import app.collect.KeyedMap
import app.collect.ValueList
import app.config.AdsConfig
import app.connection.PooledConnections
import app.coordinator.ChildLayoutParams
import app.core.FocusChangeListener
import app.core.LoaderCallback
import app.core.OverlayConfig
import app.core.TrackGroupList
import app.crypto.CipherHelper
import app.crypto.KeyStoreWrapper
import app.crypto.SdkInfo
import app.display.DisplayBinding
import app.emitter.EventEmitter
import app.errors.ErrorReporter
import app.flow.ValueCollector
import app.flow.ValueFlow
import app.guard.GuardedBlock
import app.guard.GuardedCollector
import app.guard.SearchCallback
import app.iptv.PurchaseClickListener
import app.handlers.SelectionRunnable
import app.headers.CategoryClickCallback
import app.inapp.DismissListener
import app.inapp.InAppLogger
import app.log.LogUtil
import app.messaging.DismissType
import app.playback.DateCheckCallback
import app.proxy.ProxyFactory
import app.reactive.SubscribeSource
import app.scroll.ScrollRestorer
import app.session.ClickCallback
import app.taskrunner.TaskRunnerHolder
import app.tasks.AppState
import app.tasks.EpgCallback2
import app.tasks2.ScopeRunner
import app.tracks.MediaTrackGroup
import app.ui.helpers.ContentBuilder
import app.ui.helpers.ContentPayload
import app.ui.helpers.InsetsListener
import app.ui.helpers.InsetsState
import app.ui.helpers.MultiDelegate
import app.webmessage.WebMessageData
import br.com.zalvinix.lite.activity.CallbackDispatcher
import br.com.zalvinix.lite.activity.ValueHolder
import com.google.android.gms.internal.ads.Or
import com.google.android.gms.internal.ads.Uq
import com.google.android.gms.internal.ads.k7_2
import com.google.android.gms.internal.ads.lt
import com.google.android.gms.internal.ads.p7_2
import com.google.android.gms.internal.ads.zs
import com.google.android.material.behavior.SwipeDismissBehavior
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableEntryException
import java.security.cert.CertificateException
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds one delegate object and adapts it to several callback interfaces;
 * each member casts [delegate] to the type it expects.
 */
class CompositeDelegate : WebMessageListenerBoundaryInterface, LoaderCallback, InsetsListener, ValueFlow,
    ViewCommand, DismissListener, zs, ContentBuilder, ListHelper, SubscribeSource {

    @JvmField
    var delegate: Any? = null

    /**
     * Keeps the given object as it is, so the caller picks which methods of this class will work.
     */
    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /**
     * Holds whatever DateCheckCallback.createBuilder returns; setExtras, setFlags, setUri and
     * build cast it to ContentInfo.Builder, so those four calls need an instance made here.
     */
    constructor(clipData: ClipData?, participantId: Int) {
        delegate = DateCheckCallback.createBuilder(clipData, participantId)
    }

    /**
     * Holds the activity's private "prefs" preferences, which saveScrollState, the two
     * scroll-restore methods and getSelectedCategory read and write.
     */
    constructor(activity: BaseActivity) {
        delegate = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    }

    /**
     * Kind 29 picks NodeProvider26 from API 26 upward and NodeProvider below it. A code other than
     * 10, 15, 22 or 29 gets a ValueHolder(8, false), the holder type that addHeader casts to.
     */
    constructor(type: Int) {
        // The kind decides which object is held.
        when (type) {
            // The binding receives this instance itself, before the constructor has returned.
            10 -> delegate = OwnerBinding(this)
            15 -> delegate = PooledConnections(TaskRunnerHolder.shared)
            22 -> delegate = CopyOnWriteArrayList<Any?>()
            29 -> delegate = if (Build.VERSION.SDK_INT >= 26) NodeProvider26(this) else NodeProvider(this)
            else -> delegate = ValueHolder(8, false)
        }
    }

    /**
     * Chains to the kind constructor with 8, which is not a listed kind and so falls to the
     * ValueHolder branch; the holder therefore exists before the addHeader calls below run.
     */
    constructor(userAgent: String, cSeq: Int, session: String?) : this(8) {
        addHeader("User-Agent", userAgent)
        // The sequence number is sent as its decimal text, so cSeq 3 becomes the value "3".
        addHeader("CSeq", cSeq.toString())
        // Only null is checked, so an empty session string still adds a Session header with an
        // empty value.
        if (session != null) {
            addHeader("Session", session)
        }
    }


    /**
     * Each of these setters passes the held builder and its argument to a static helper on
     * DateCheckCallback; a delegate that is not a ContentInfo.Builder throws ClassCastException at
     * the cast.
     */
    override fun setExtras(extras: Bundle?) {
        DateCheckCallback.setExtras(delegate as ContentInfo.Builder?, extras)
    }

    override fun setFlags(flags: Int) {
        DateCheckCallback.setFlags(delegate as ContentInfo.Builder?, flags)
    }

    override fun setUri(uri: Uri?) {
        DateCheckCallback.setLinkUri(delegate as ContentInfo.Builder?, uri)
    }


    /**
     * Ignores all three arguments and returns false for any input.
     */
    fun performAccessibilityAction(parameter: Int, fps: Int, floatData: Bundle?): Boolean {
        return false
    }

    /**
     * Writes two ints under keys built from prefsKey: for "category1" they are "category1_scroll"
     * and "category1_selected", the selected key being the one scrollToSavedCategory reads back.
     * Nothing is written unless the layout manager is a LinearLayoutManager.
     */
    fun saveScrollState(prefsKey: String, recyclerView: RecyclerView, selectedIndex: Int) {
        val layoutManager = recyclerView.getLayoutManager()
        if (layoutManager is LinearLayoutManager) {
            // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION, which is -1, when no
            // item is visible, and that -1 is stored unchanged.
            val scrollOffset = layoutManager.findFirstVisibleItemPosition()
            val prefs = delegate as SharedPreferences?
            val editor = prefs!!.edit()
            editor.putInt("${prefsKey}_scroll", scrollOffset)
            editor.putInt("${prefsKey}_selected", selectedIndex)
            // apply commits asynchronously, but the in-memory preferences are updated at once, so
            // a read right after this call already sees the new values.
            editor.apply()
        }
    }

    /**
     * Reads the saved category index, defaulting to 3 when none was saved. Both runnables are
     * posted, so they run after the current frame in posting order: scroll first, then selection.
     * Without a LinearLayoutManager only the selection is posted.
     */
    fun scrollToSavedCategory(recyclerView: RecyclerView, adapter: ChannelListAdapter) {
        val prefs = delegate as SharedPreferences?
        val selectedIndex = prefs!!.getInt("category1_selected", 3)
        val layoutManager = recyclerView.getLayoutManager()
        if (layoutManager is LinearLayoutManager) {
            recyclerView.post(ScrollRestorer(layoutManager, selectedIndex, recyclerView, 0))
        }
        recyclerView.post(SelectionRunnable(adapter, selectedIndex, 1))
    }

    /**
     * Same sequence as scrollToSavedCategory, but it reads "live1_selected" with a default of 0
     * and passes 2 instead of 1 to the selection runnable.
     */
    fun scrollToSavedLive(recyclerView: RecyclerView, adapter: ItemListAdapter2) {
        val prefs = delegate as SharedPreferences?
        val selectedIndex = prefs!!.getInt("live1_selected", 0)

        val layoutManager = recyclerView.getLayoutManager()
        if (layoutManager is LinearLayoutManager) {
            recyclerView.post(ScrollRestorer(layoutManager, selectedIndex, recyclerView, 0))
        }
        recyclerView.post(SelectionRunnable(adapter, selectedIndex, 2))
    }

    /**
     * Uses the same key and default of 3 as scrollToSavedCategory, so both agree on the index when
     * nothing has been saved yet.
     */
    fun getSelectedCategory(): Int {
        val prefs = delegate as SharedPreferences?
        return prefs!!.getInt("category1_selected", 3)
    }

    /**
     * Leaves the delegate null; any method that casts it with a non-null assertion throws until
     * the field is assigned.
     */
    constructor()

    /**
     * Runs the block in a scope through a GuardedBlock that carries this instance, so an abort
     * raised inside can be matched back to it.
     */
    suspend fun runGuarded(block: GuardedCollector) {
        try {
            ScopeRunner.runScoped(GuardedBlock(this, block, null))
        } catch (nfe: SearchCallback) {
            // Only the abort raised for this instance is swallowed.
            if (nfe.owner !== this) {
                // The owner is compared by reference, so an abort raised for any other instance,
                // even an equal one, propagates to the caller.
                throw nfe
            }
        }
    }

    /**
     * Returns null for any index; createEmptyHolder below behaves the same way.
     */
    fun createPlaceholder(index: Int): NodeInfo? {
        return null
    }

    fun createEmptyHolder(index: Int): NodeInfo? {
        return null
    }

    /**
     * Encrypts with the held SecretKey; any exception, including a delegate that is not a key,
     * yields the literal text "null" instead of propagating.
     */
    fun encryptString(valueToEnc: String): String {
        val eValue: String
        try {
            eValue = CipherHelper().encrypt(valueToEnc, delegate as SecretKey?)
        } catch (e: Exception) {
            return "null"
        }
        return eValue
    }

    /**
     * If the first decrypt throws, the same key is used again on the literal text "null", and an
     * exception from that second call is not caught here.
     */
    fun decryptString(valueToDecrypt: String): String {
        var eValue: String
        val secretKey = delegate as SecretKey?
        try {
            eValue = CipherHelper().decrypt(valueToDecrypt, secretKey)
        } catch (e: Exception) {
            eValue = CipherHelper().decrypt("null", secretKey)
        }
        return eValue
    }


    /**
     * Resolves one AES key under the alias "onlinenstencrypt": it is loaded when a store reports
     * the alias and generated otherwise. The delegate ends up as that SecretKey, or null when
     * generation or loading fails with one of the reported exception types.
     */
    constructor(context: Context?) {
        val keyStoreWrapper = KeyStoreWrapper(context)
        // Stays false when the lookup throws a reported exception, which sends the code down the
        // key-creation path.
        var aliasFound = false
        try {
            // Below API 18 only the file store is checked, from API 23 only the Android store,
            // in between either one may hold the key.
            if (if (SdkInfo.level < 18) {
                    keyStoreWrapper.fileKeyStore()?.isKeyEntry("onlinenstencrypt") == true
                } else {
                    if (SdkInfo.level >= 23) keyStoreWrapper.androidKeyStore()
                        ?.isKeyEntry("onlinenstencrypt") == true else keyStoreWrapper.androidKeyStore()
                        ?.isKeyEntry("onlinenstencrypt") == true ||
                            keyStoreWrapper.fileKeyStore()?.isKeyEntry("onlinenstencrypt") == true
                }
            ) {
                aliasFound = true
            }
        } catch (e: Exception) {
            // Only these four checked exception types are reported and tolerated; any other
            // exception leaves the constructor.
            if (e !is KeyStoreException && e !is CertificateException && e !is IOException &&
                e !is NoSuchAlgorithmException
            ) {
                throw e
            }
            ErrorReporter.report(e)
        }
        if (!aliasFound) {
            // Below API 23 the key is generated in software, added to the file key store with a
            // null entry password, and the whole store is then written back to its file.
            if (SdkInfo.level < 23) {
                try {
                    val keyGen = KeyGenerator.getInstance("AES")
                    keyGen.init(256)
                    val key = keyGen.generateKey()
                    val entry = KeyStore.SecretKeyEntry(key)
                    val keyStore = keyStoreWrapper.fileKeyStore()
                    keyStore.setEntry(
                        "onlinenstencrypt",
                        entry as KeyStore.Entry?,
                        KeyStore.PasswordProtection(null as CharArray?)
                    )
                    // use closes the stream even when store throws, and the delegate is assigned
                    // only after the write succeeds, so a failed write leaves it null through the
                    // catch below.
                    FileOutputStream(keyStoreWrapper.storeFile).use { writer ->
                        keyStore.store(writer, keyStoreWrapper.password)
                    }
                    delegate = (key)
                } catch (e: Exception) {
                    if (e !is NoSuchAlgorithmException && e !is CertificateException && e !is KeyStoreException &&
                        e !is IOException
                    ) {
                        throw e
                    }
                    ErrorReporter.report(e)
                    delegate = (null)
                }
            } else {
                try {
                    // From API 23 the key is generated inside the AndroidKeyStore provider under
                    // the alias, which also stores it there, so no file is written. Purposes 3
                    // combine KeyProperties.PURPOSE_ENCRYPT (1) and PURPOSE_DECRYPT (2), and the
                    // key is limited to CBC with PKCS7 padding.
                    val keyGen = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                    val builder = KeyGenParameterSpec.Builder("onlinenstencrypt", 3)
                    keyGen.init(
                        builder.setKeySize(256).setBlockModes("CBC")
                            .setEncryptionPaddings("PKCS7Padding").build()
                    )
                    delegate = keyGen.generateKey()
                } catch (e: Exception) {
                    if (e !is NoSuchAlgorithmException && e !is NoSuchProviderException &&
                        e !is InvalidAlgorithmParameterException
                    ) {
                        throw e
                    }
                    ErrorReporter.report(e)
                    delegate = (null)
                }
            }
        } else {
            // Loads the existing key with a null password; on a reported failure nothing is
            // assigned, so the delegate keeps its initial null.
            if (SdkInfo.level < 23) {
                try {
                    delegate = keyStoreWrapper.fileKeyStore()
                        .getKey("onlinenstencrypt", null) as SecretKey?
                } catch (e: Exception) {
                    if (e !is KeyStoreException && e !is CertificateException && e !is IOException &&
                        e !is NoSuchAlgorithmException && e !is UnrecoverableEntryException
                    ) {
                        throw e
                    }
                    ErrorReporter.report(e)
                }
            } else {
                try {
                    delegate = keyStoreWrapper.androidKeyStore()
                        .getKey("onlinenstencrypt", null) as SecretKey?
                } catch (e: Exception) {
                    if (e !is KeyStoreException && e !is CertificateException && e !is IOException &&
                        e !is NoSuchAlgorithmException && e !is UnrecoverableEntryException
                    ) {
                        throw e
                    }
                    ErrorReporter.report(e)
                }
            }
        }
    }

    /**
     * Both parts are trimmed of spaces and control characters, and the name is normalized before
     * validation. Values are appended to a list under the name, so repeated names and even
     * repeated identical values all accumulate in call order. The delegate must be a ValueHolder,
     * which the kind and header constructors create.
     */
    fun addHeader(fieldName: String, fieldValue: String) {
        val name = CategoryClickCallback.normalize(fieldName.trim { it <= ' ' })
        val value = fieldValue.trim { it <= ' ' }
        val requestHeaders: ValueHolder = delegate as ValueHolder
        CheckUtil.checkEntry(name, value)

        // The header map is created lazily on first use.
        var headers = requestHeaders.value as KeyedMap?
        if (headers == null) {
            headers = KeyedMap.create()
            requestHeaders.value = headers
        }
        // A name seen for the first time gets a new list with an expected size of 4, which is
        // stored in the map before the value is appended.
        var values = headers!!.get(name) as ValueList?
        if (values == null) {
            CheckUtil.checkNonNegative("expectedSize", 4)
            values = ValueList(4)
            var headers2 = requestHeaders.value as KeyedMap?
            if (headers2 == null) {
                headers2 = KeyedMap.create()
                requestHeaders.value = headers2
            }
            headers2!!.put(name, values)
        }
        values!!.add(value)
    }

    /**
     * Adds every "name: value" line of [headerLines] through [addHeader]; other lines are skipped.
     */
    fun parseHeaders(headerLines: MutableList<*>) {
        for (j in headerLines.indices) {
            // Every element must be a String; any other element throws ClassCastException.
            val line: String = headerLines[j] as String
            // The split happens at the first colon plus at most one whitespace character, and the
            // limit of 2 keeps later colons in the value: "Range: npt=0:10" gives "Range" and
            // "npt=0:10". A line without a colon yields one token and is skipped.
            val headerTokens = line.split(Regex(":\\s?"), 2)
            if (headerTokens.size == 2) {
                addHeader(headerTokens[0], headerTokens[1])
            }
        }
    }

    /**
     * The delegate must be an array; elements, nulls included, are emitted in index order, each
     * emit may suspend, and an empty array emits nothing.
     */
    override suspend fun collectAll(collector: ValueCollector) {
        val elements: Array<Any?>? = delegate as Array<Any?>?
        for (element in elements!!) {
            collector.emit(element)
        }
    }


    /**
     * Turns the raw boundary handlers into typed proxies, rebuilds the message, and handles only
     * string payloads holding JSON with a "method" and a "data.adSessionId"; the held object must
     * be a Uq.
     */
    override fun onPostMessage(
        view: WebView,
        messageHandler: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyHandler: InvocationHandler
    ) {
        val message = ProxyFactory.create(
            WebMessageBoundaryInterface::class.java,
            messageHandler
        ) as WebMessageBoundaryInterface
        val messagePorts: Array<InvocationHandler> = message.ports
        val origMessagePorts: Array<CallbackDispatcher?> =
            arrayOfNulls<CallbackDispatcher>(messagePorts.size)
        for (i in messagePorts.indices) {
            val boundaryInterfaceReceiver =
                ProxyFactory.create(
                    WebMessagePortBoundaryInterface::class.java,
                    messagePorts[i]
                ) as WebMessagePortBoundaryInterface


            val compatMessagePort = CallbackDispatcher(10)
            compatMessagePort.target = boundaryInterfaceReceiver
            origMessagePorts[i] = compatMessagePort
        }
        var compatWebMessage: WebMessageData? = null
        // With array-buffer support the payload type chooses the accessor: 0 reads a string, 1 an
        // array buffer, and any other type leaves the message null so nothing further happens.
        // Without support, the message's data is read directly.
        if (FeatureSupport.arrayBuffer.isSupported()) {
            val boundaryInterfaceMessagePayload =
                ProxyFactory.create(WebMessagePayloadBoundaryInterface::class.java, message.messagePayload)
            val receiver = boundaryInterfaceMessagePayload as WebMessagePayloadBoundaryInterface
            compatWebMessage = when (receiver.type) {
                0 -> WebMessageData(receiver.asString)
                1 -> WebMessageData(receiver.asArrayBuffer)
                else -> null
            }
        } else {
            compatWebMessage = WebMessageData(message.data)
        }
        if (compatWebMessage != null) {
            val reply =
                ProxyFactory.create(
                    JsReplyProxyBoundaryInterface::class.java,
                    replyHandler
                ) as JsReplyProxyBoundaryInterface
            val compatReply = reply.getOrCreatePeer(SwitchCallable(5, (reply))) as PurchaseClickListener
            val uq = delegate as Uq
            val type: Int
            type = compatWebMessage.type
            // Only type 0 continues; a type 1 array-buffer payload ends with IllegalStateException
            // before any JSON is parsed.
            if (type != 0) {
                val typeString: String =
                    if (type != 0) (if (type != 1) "Unknown" else "ArrayBuffer") else "String"
                throw IllegalStateException(
                    "Wrong data accessor type detected. " + typeString + " expected, but got " + "String"
                )
            }
            val str = compatWebMessage.payload as String
            try {
                // Expected shape: {"method":"startSession","data":{"adSessionId":"s1"}}. A missing
                // key or bad JSON throws JSONException, which is logged below and the message
                // dropped; a method other than the two handled does nothing.
                val json = JSONObject(str)
                val type = json.getString("method")
                val data = json.getJSONObject("data")
                val sessionId = data.getString("adSessionId")
                val service = uq.D as ClickCallback?
                if (type == "startSession") {
                    ClickCallback.openSession(
                        service,
                        sessionId
                    )
                    return
                } else if (type == "finishSession") {
                    // A known session is handed its a() call and then removed, so a second
                    // "finishSession" for the same id finds nothing and does nothing.
                    val jsSession = service!!.sessions as HashMap<String, Or>
                    val session: Or? = jsSession[sessionId]
                    if (session != null) {
                        session.a()
                        jsSession.remove(sessionId)
                    }
                }
            } catch (e: JSONException) {
                k7_2.q(
                    "Error parsing JS message in JavaScriptSessionService.",
                    e
                )
            }
        }
    }

    /**
     * Builds the held ContentInfo.Builder and wraps the result twice; the cast is non-null, so a
     * null delegate throws here.
     */
    override fun build(): ContentPayload = ContentPayload(MultiDelegate((this.delegate as ContentInfo.Builder).build()))

    /**
     * The child moves only when the behavior's r check accepts it; it is then shifted by one full
     * width and made fully transparent. The offset is negative when d is 0 in a right-to-left
     * layout (layout direction 1) or d is 1 in a left-to-right layout, otherwise positive: a 300
     * px child, left-to-right, d 1, moves by -300.
     */
    override fun dismissSwipeView(child: View): Boolean {
        val dismissBehavior: SwipeDismissBehavior<*> = delegate as SwipeDismissBehavior<*>
        if (dismissBehavior.r(child)) {
            val direction = if (child.layoutDirection == 1) 1 else 0
            val originalDirection = dismissBehavior.d
            val targetX = if (originalDirection == 0 && direction != 0 || originalDirection == 1 && direction == 0) {
                -child.width
            } else {
                child.width
            }
            child.offsetLeftAndRight(targetX)
            child.alpha = 0.0f
            return true
        }
        return false
    }

    /**
     * Reports an AUTO dismissal first, but only when a message is showing and a listener is set,
     * then removes the view and clears both fields; clearing them before the report would skip it.
     */
    override fun dismissFiam() {
        val bar = delegate as DisplayBinding?
        val displayCallbacksImpl = bar!!.callbacks
        if (displayCallbacksImpl.currentMessage != null) {
            val listener = displayCallbacksImpl.eventListener
            if (listener != null) {
                val status = DismissType.AUTO
                (listener as MessageDisplayTracker).messageDismissed(status)
            }
        }
        val activity = bar.hostActivity
        val displayCallbacks = bar.callbacks
        InAppLogger.logd("Dismissing fiam")
        displayCallbacks.removeDisplayedFiam(activity)
        displayCallbacks.currentMessage = null
        displayCallbacks.eventListener = null
    }

    override fun getChildCount(): Int {
        return (this.delegate as RecyclerView.LayoutManager?)!!.paddingLeft
    }

    /**
     * The layout manager's width minus its right padding: width 1080 and paddingRight 24 give
     * 1056.
     */
    override fun getRemainingScrollRange(): Int {
        val layoutManager = delegate as RecyclerView.LayoutManager
        return layoutManager.width - layoutManager.paddingRight
    }

    /**
     * Declares the two boundary features this listener implements; the array-buffer one lets
     * onPostMessage receive payloads through messagePayload rather than data.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf(
            "WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"
        )
    }

    /**
     * The index counts the children currently attached to the held layout manager.
     */
    override fun getViewAt(index: Int): View? {
        return (this.delegate as RecyclerView.LayoutManager?)!!.getChildAt(index)
    }

    /**
     * Decorated left minus the left margin gives the outer edge including the margin: decorated
     * left 40 and margin 8 give 32.
     */
    override fun getViewLeftInset(view: View): Int {
        val params = view.layoutParams as RecyclerView.LayoutParams
        val totalInset = (this.delegate as RecyclerView.LayoutManager?)!!.getDecoratedLeft(view) - params.leftMargin
        return totalInset
    }

    /**
     * Decorated right plus the right margin, so decorated right 500 and margin 8 give 508.
     */
    override fun getViewRightInset(view: View): Int {
        val params = view.layoutParams as RecyclerView.LayoutParams
        val totalInset = (this.delegate as RecyclerView.LayoutManager?)!!.getDecoratedRight(view) + params.rightMargin
        return totalInset
    }

    /**
     * A non-empty event.b becomes the session token only while the p7_2.ib flag reads false. The
     * event code then picks the action: 8152, 8153 and 8155 fire named events with empty data,
     * 8157 resets token, overlay data and the shown flag, and 8160 to 8162 fire a failure carrying
     * the code, so 8161 sends {"error": "8161"}. Any other code does nothing.
     */
    fun handleOverlayEvent(event: lt) {
        val config = delegate as OverlayConfig
        val userId = event.b
        if (!TextUtils.isEmpty(userId)) {
            val isLastMdSet = AdsConfig.instance.flags.read(p7_2.ib) as Boolean
            if (!isLastMdSet) {
                config.sessionToken = userId
            }
        }
        when (val errorCode = event.a) {
            8152 -> config.fireEvent("onLMDOverlayOpened", HashMap<String, String>())
            8153 -> config.fireEvent("onLMDOverlayClicked", HashMap<String, String>())
            8155 -> config.fireEvent("onLMDOverlayClose", HashMap<String, String>())
            // This reset runs after the token step above, so a token set from the same 8157 event
            // is cleared at once.
            8157 -> {
                config.sessionToken = null
                config.overlayData = null
                config.overlayShown = false
            }
            8160, 8162, 8161 -> {
                val data: MutableMap<String, String> = HashMap()
                data["error"] = errorCode.toString()
                config.fireEvent("onLMDOverlayFailedToOpen", data)
            }
        }
    }

    /**
     * Work is done only when the insets differ from the stored ones; Objects.equals also covers
     * the first call, when nothing is stored yet. The layout skips drawing only when the top inset
     * is 0 and it has no background, then asks for a new layout. The insets are returned
     * unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsState): InsetsState {
        val layout = delegate as CoordinatorLayout?
        if (!Objects.equals(layout!!.P, insets)) {
            layout.P = insets
            layout.Q_3 = insets.topInset() > 0
            layout.setWillNotDraw(!layout.Q_3 && layout.background == null)
            if (!insets.impl.isConsumed()) {
                for (i in 0 until layout.childCount) {
                    val child = layout.getChildAt(i)
                    if (child.fitsSystemWindows) {
                        val lp = child.layoutParams as ChildLayoutParams
                        if (lp.behavior != null && insets.impl.isConsumed()) {
                            break
                        }
                    }
                }
            }
            layout.requestLayout()
        }
        return insets
    }

    /**
     * Asks the held loader's callback to continue loading and passes the loader itself.
     */
    override fun onStateChanged(state: FocusChangeListener) {
        val appState = state as AppState
        val listener = delegate as EpgCallback2?
        listener!!.callback.onContinueLoading(listener)
    }

    /**
     * Reports a failure with the elapsed time in milliseconds: a start time 1500 ms ago gives
     * 1500. The event and message pass through, and two null arguments are sent in between.
     */
    override fun g(event: Int, startTime: Long, message: String?) {
        (delegate as TimedRequest?)!!.tracker.onFailure(
            event,
            System.currentTimeMillis() - startTime,
            null,
            null,
            message
        )
    }

    /**
     * Each call lowers the pending count and returns until it reaches 0. The last call builds one
     * list in two passes: first the groups are counted to size the array, then copied in child
     * order. Children with 2 and 3 groups give 5 entries, the first child's at positions 0 and 1.
     * The callback is then told the loader is prepared.
     */
    fun rebuildIndexes() {
        val sqp = delegate as EpgCallback2?
        sqp!!.pendingCount--
        if (sqp.pendingCount > 0) return

        // Once every child is ready, their track groups are joined into one list.
        var entryCount = 0
        for (index in sqp.children) {
            index.checkPrepared()
            entryCount += index.trackGroups.length
        }
        val entries = arrayOfNulls<MediaTrackGroup>(entryCount)
        var destPos = 0
        for (index in sqp.children) {
            index.checkPrepared()
            val numberOfEntries = index.trackGroups.length
            for (i in 0 until numberOfEntries) {
                index.checkPrepared()
                entries[destPos++] = index.trackGroups.get(i)
            }
        }
        sqp.trackGroupList = TrackGroupList(entries)
        sqp.callback.onPrepared(sqp)
    }

    /**
     * Reports the milliseconds since refTime together with the key.
     */
    override fun a(refTime: Long, key: Int) {
        (delegate as TimedRequest?)!!.tracker.onElapsed(
            System.currentTimeMillis() - refTime,
            key
        )
    }

    /**
     * Wraps the emitter in a MultiDelegate and registers it with the connector, storing the
     * returned handle on the hub; a second call overwrites the earlier handle.
     */
    override fun subscribeAnalytics(e: EventEmitter) {
        LogUtil.logd("Subscribing to analytics events.")
        val analyticsEventsManager = delegate as AnalyticsEventsHub?
        val analyticsConnector = analyticsEventsManager!!.connector
        val subscriber = MultiDelegate(3)
        subscriber.target = e
        analyticsEventsManager.handle = analyticsConnector.register(subscriber)
    }
}
