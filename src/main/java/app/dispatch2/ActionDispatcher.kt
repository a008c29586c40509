/*
 * Implements many unrelated callback, flow and builder interfaces in one class, picking each
 * behaviour by the integer kind and keeping the object that behaviour works on in the untyped
 * payload. The constructors fix both fields. The kind-only constructor creates a fresh payload
 * itself, while the others take it from the caller. Every method casts payload to the one type it
 * needs, so a caller must use only the methods that match the instance's payload, or the cast
 * throws. Builder-style calls such as setUsage2 and the put methods fill the payload before
 * buildAudioAttributes or the bundle's reader uses it.
 */
package app.dispatch2

import app.adrequest.AdRequestBuilder
import adview.AdViewHost
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.Rating
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.JsonWriter
import android.util.Log
import android.util.SparseArray
import androidx.profileinstaller.ProfileInstallReceiver
import bindings.BindingFactory
import callbacks.DisplayCallbacks
import collections.LinkedStore
import collections.Pool
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.internal.ads.Le
import com.google.android.gms.internal.ads.p3_2
import com.google.android.gms.internal.ads.q3_2
import com.google.android.gms.internal.ads.qd
import com.google.android.gms.internal.ads.ve
import androidx.media3.datasource.DataSourceInputStream
import di.InflaterComponent
import display.ImpressionTimerHost
import flowimpl.HintModifier
import flowimpl.SafeCollector
import flows.Flow
import flows.FlowCollector
import flows.ForwardingCollector
import flows.SharedFlowImpl
import hints.HintState
import hints.RetryBus
import hooks.Hook
import inapp.Logging
import inapp.TimerListener
import inflater.InflaterModule
import inflater.InflaterModuleFactory
import inject.DoubleCheck
import java.io.IOException
import java.io.Serializable
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashSet
import kotlin.coroutines.coroutineContext
import loading.Parser
import manifest.Manifest
import manifest.ManifestParser
import media.MediaCallback
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.ParserException
import mediacompat.AudioAttributesImpl
import mediacompat.MetadataCompat
import mediacompat.RatingCompat
import androidx.media3.common.util.Util
import netlog.Digests
import netlog.LogConfig
import netlog.ParamsWriter
import ordering.ItemComparator
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import paging.AccessHint
import paging.AsyncDiffer
import paging.HintReceiver
import paging.LoadState
import paging.LoadStates
import paging.LoadType
import paging.NotLoadingState
import paging.PageEvent
import paging.PageFetcher
import paging.PageFetcherSnapshot
import paging.PagingDiffer
import paging.ViewportHint
import profile.DiagnosticsCallback
import providers.Provider
import recycler.UpdateCallback
import androidx.media3.exoplayer.RendererCapabilities
import sortops.ListOperation
import tasks.TaskCallback

open class ActionDispatcher : DiagnosticsCallback, Flow<Any?>, HintReceiver, TimerListener, ListOperation, Hook,
    Parser<Any?>, Le, TaskCallback, p3_2, MediaCallback, ParamsWriter {

    // Selects which of the behaviours below this instance provides
    @JvmField
    val kind: Int

    /**
     * The object every method acts on. Its type depends on which constructor built the instance
     * and with what kind. It stays null after the (kind, flag) constructor.
     */
    @JvmField
    var payload: Any? = null

    constructor(kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * The flag is not stored and payload is left null, so only methods that never read payload are
     * usable on such an instance.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kinds 1, 2, 3, 4, 5, 9, 16, 19 and 26 each get a dedicated payload, and every other kind
     * gets an empty HashSet. For example, ActionDispatcher(4) holds an AudioAttributes.Builder for
     * setUsage2 and buildAudioAttributes, and ActionDispatcher(5) holds a Bundle for the put
     * methods.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> payload = LinkedStore(5, 1.0f, false)
            2 -> payload = SparseArray<Any?>()
            3 -> payload = Pool(4)
            4 -> payload = AudioAttributes.Builder()
            5 -> payload = Bundle()
            9 -> {
                val adHelper = AdRequestBuilder()
                payload = adHelper
                // Every kind 9 request starts with this test device listed. storeAdExtras may
                // remove it again.
                adHelper.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
            }
            // A factory creation failure is rethrown unchecked, so a kind 16 instance either holds
            // a usable factory or is never constructed.
            16 -> try {
                payload = XmlPullParserFactory.newInstance()
            } catch (e: XmlPullParserException) {
                throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)
            }
            19 -> payload = com.bumptech.glide.manager.a_2(12)
            26 -> payload = LinkedHashSet<Any?>()
            else -> payload = HashSet<Any?>()
        }
    }

    /**
     * Only the snapshot is kept, for onRequestFailed. The owner and retryEventBus arguments are
     * not stored.
     */
    constructor(owner: PageFetcher, snapshot: PageFetcherSnapshot?, retryEventBus: RetryBus) {
        this.kind = 12
        this.payload = snapshot
    }

    /**
     * The block is run by collect against a SafeCollector each time the flow is collected.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) {
        this.kind = 7
        this.payload = block
    }

    companion object {
        /**
         * Marked volatile so a value written on one thread is visible to reads on others. Nothing
         * in this class reads or writes it.
         */
        @Volatile
        @JvmField
        var sharedInstance: ActionDispatcher? = null
    }

    /**
     * Hands the event unchanged to the payload's c method, so payload must be a qd.
     */
    override fun h(event: q3_2?) {
        (payload as qd).c(event);
    }

    override fun logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * All four arguments are ignored. The call only reaches e0 when the host currently has a
     * controller, and it does nothing otherwise.
     */
    override fun l(
        first: String?,
        code: Int,
        second: String?,
        flag: Boolean
    ) {
        val host = (payload as AdViewHost)
        val controller: ve? = host.adController
        if (controller != null) {
            controller.e0()
        }
    }

    /**
     * Turns the installer result code into its name for logging. Codes outside the listed ones,
     * such as 9, log an empty string. Codes 6, 7 and 8 log at error level with o as the throwable,
     * so o must then be a Throwable or null. For example, s = 7 with an IOException logs
     * RESULT_IO_EXCEPTION with its stack trace. Every code, logged either way, is then set on the
     * receiver.
     */
    override fun reportResult(s: Int, o: Serializable?) {
        val resName: String = when (s) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        when (s) {
            6, 8, 7 -> Log.e(
                "ProfileInstaller",
                resName,
                o as Throwable?
            )
            else -> {
                Log.d("ProfileInstaller", resName)
            }
        }
        val receiver = payload as ProfileInstallReceiver
        receiver.setResultCode(s)
    }

    /**
     * Files the bundle in networkExtras under the adapter's class name. The bundle must be
     * non-null, because the check below dereferences it after it is stored.
     */
    fun storeAdExtras(bundle: Bundle?) {
        val adHelper = (payload as AdRequestBuilder)
        val adNetworkClassName = AdMobAdapter::class.java.getName()
        adHelper.networkExtras.putBundle(adNetworkClassName, bundle)

        if (AdMobAdapter::class.java == AdMobAdapter::class.java && bundle!!.getBoolean("_emulatorLiveAds")) {
            // A true _emulatorLiveAds flag drops the test device added by the kind 9 constructor,
            // so requests built afterwards no longer carry it.
            adHelper.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
    }

    /**
     * Writes a params object describing the payload bytes. length counts raw bytes, not Base64
     * characters. For example, 500 bytes inline the full Base64 text as body. 12000 bytes instead
     * write the MD5 of that Base64 text as bodydigest, or nothing if the hash is null. bodylength
     * is written in both cases as the raw byte count.
     */
    @Throws(IOException::class)
    override fun writeParams(writer: JsonWriter) {
        val config = LogConfig.current;
        writer.name("params").beginObject();
        val data = payload as ByteArray;
        val length = data.size;
        val bodyData = Base64.encodeToString(data, Base64.DEFAULT);
        if (length < 10000) {
            writer.name("body").value(bodyData);
        } else {
            val hash = Digests.hash(bodyData, "MD5");
            if (null != hash) {
                writer.name("bodydigest").value(hash);
            }
        }
        writer.name("bodylength").value(length.toLong());
        writer.endObject();
    }

    /**
     * Builds from the kind 4 builder, so any setUsage2 calls must come first to take effect.
     */
    fun buildAudioAttributes(): AudioAttributesImpl = AudioAttributesImpl((payload as AudioAttributes.Builder).build())

    /**
     * A new parser is taken from the kind 16 factory on each call, so calls share no parser state.
     * A null encoding lets the parser detect it from the stream. XML syntax errors surface as a
     * malformed-manifest ParserException, while I/O errors pass through unchanged.
     */
    @Throws(IOException::class)
    override fun parseXmlFromStream(call_from_honorific: Uri, input: DataSourceInputStream?): Any? {
        try {
            val parser: XmlPullParser =
                (payload as XmlPullParserFactory).newPullParser()
            parser.setInput(input, null)
            return ManifestParser(call_from_honorific.toString()).parse(parser) as Manifest
        } catch (e: XmlPullParserException) {
            throw ParserException.createForMalformedManifest(null, e)
        }
    }

    /**
     * Sorts the given list in place with the payload comparator and returns that same list. The
     * argument must therefore be mutable.
     */
    override fun apply(x: Any?): Any? {
        val sortList: MutableList<Any?> = x as MutableList<Any?>
        val comparator: ItemComparator = payload as ItemComparator
        Collections.sort(sortList, comparator as Comparator<Any?>)
        return sortList
    }

    /**
     * Kind 6 emits its single stored PageEvent and completes. Kind 7 runs the stored block. Any
     * other kind forwards every value of the shared flow held in payload.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            6 -> collector.emit(payload as PageEvent)
            7 -> {
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (payload as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    // Runs even when the block throws or is cancelled, so the SafeCollector's
                    // intercepted continuation is always released.
                    safeCollector.releaseIntercepted()
                }
            }
            else -> (payload as SharedFlowImpl<Any?>).collect(ForwardingCollector(collector, 1))
        }
    }

    /**
     * The first argument to create follows media3's format support values: 4 handled, 1
     * unsupported subtype, 0 unsupported type. Non-image or untyped formats get 0. JPEG, WebP, BMP
     * and PNG always get 4. HEIC/HEIF need SDK 26 and AVIF needs SDK 34. Any other image type, or
     * a newer type on an older SDK, falls through to 1. For example, image/avif on SDK 33 returns
     * create(1, 0, 0, 0).
     */
    fun resolveImageCapability(p: Format): Int {
        if (p.sampleMimeType == null || !MimeTypes.isImage(p.sampleMimeType)) {
            return RendererCapabilities.create(0, 0, 0, 0)
        } else {
            val v = Util.SDK_INT
            val formatForSdk = p.sampleMimeType
            val v1 = Util.SDK_INT
            when (formatForSdk) {
                "image/avif" ->
                    if (v1 >= 34) return RendererCapabilities.create(
                        4,
                        0,
                        0,
                        0
                    )

                "image/heic", "image/heif" -> if (v1 >= 26) return RendererCapabilities.create(
                    4,
                    0,
                    0,
                    0
                )

                "image/jpeg", "image/webp", "image/bmp", "image/png" -> return RendererCapabilities.create(
                    4,
                    0,
                    0,
                    0
                )
            }
            return RendererCapabilities.create(1, 0, 0, 0)
        }
    }

    /**
     * Requires the payload module to be set and builds one component from it. The message and
     * config providers are wrapped in DoubleCheck, so each value is created once per graph and
     * shared. The three base providers must be assigned before the four binding providers, because
     * those bindings read them from the graph. The bindings differ only in their last integer:
     * image 2, modal 3, banner 0 and card 1.
     */
    fun createComponentGraph(): InflaterComponent {
        val module = payload as InflaterModule?
        if (module == null) {
            throw IllegalStateException(InflaterModule::class.java.canonicalName + " must be set")
        }
        val graph = InflaterComponent(0)
        graph.messageProvider = DoubleCheck.provider(InflaterModuleFactory(module, 0))
        val configProvider = DoubleCheck.provider(InflaterModuleFactory(module, 2))
        graph.configProvider = configProvider
        val inflaterProvider = InflaterModuleFactory(module, 1)
        graph.inflaterProvider = inflaterProvider
        graph.imageBindingProvider = DoubleCheck.provider(
            BindingFactory(graph.messageProvider as Provider<*>, configProvider, inflaterProvider, 2)
        )
        graph.modalBindingProvider = DoubleCheck.provider(
            BindingFactory(
                graph.messageProvider as Provider<*>,
                graph.configProvider as Provider<*>,
                graph.inflaterProvider as InflaterModuleFactory,
                3
            )
        )
        graph.bannerBindingProvider = DoubleCheck.provider(
            BindingFactory(
                graph.messageProvider as Provider<*>,
                graph.configProvider as Provider<*>,
                graph.inflaterProvider as InflaterModuleFactory,
                0
            )
        )
        graph.cardBindingProvider = DoubleCheck.provider(
            BindingFactory(
                graph.messageProvider as Provider<*>,
                graph.configProvider as Provider<*>,
                graph.inflaterProvider as InflaterModuleFactory,
                1
            )
        )
        return graph
    }

    /**
     * Keys absent from KEY_TYPES are accepted as they are. A known key must be registered with
     * type 2 here, and the other put methods check 0 for long, 3 for rating and 1 for text. A
     * mismatch throws IllegalArgumentException from require before the bundle is touched.
     */
    fun putBitmap(key: String?, value: Bitmap?) {
        val type = MetadataCompat.KEY_TYPES.get(key) as Int?
        require(!(type != null && type != 2)) { "The $key key cannot be used to put a Bitmap" }
        (payload as Bundle).putParcelable(key, value)
    }

    fun putLong2(key: String?, value: Long) {
        val type = MetadataCompat.KEY_TYPES.get(key) as Int?
        require(!(type != null && type != 0)) { "The $key key cannot be used to put a long" }

        (payload as Bundle).putLong(key, value)
    }

    /**
     * Converts the RatingCompat to a platform Rating once and caches it in value.ratingObj, so
     * later calls reuse the same object. Heart and thumb ratings are true only when ratingValue is
     * exactly 1.0f. Styles 3 to 5 are passed through as the star-count style. Percentage uses
     * ratingValue, unrated values keep their style, and an unknown rated style stores null under
     * the key.
     */
    fun putRating(key: String?, value: RatingCompat) {
        val type = MetadataCompat.KEY_TYPES.get(key) as Int?
        require(!(type != null && type != 3)) { "The $key key cannot be used to put a Rating" }

        val ratingObj: Rating?
        if (value.ratingObj == null) {
            val rated = value.isRated()
            val style = value.ratingStyle
            if (rated) {
                val ratingValue = value.ratingValue
                when (style) {
                    1 -> {
                        value.ratingObj = Rating.newHeartRating(style == 1 && ratingValue == 1.0f)
                        ratingObj = value.ratingObj
                    }
                    2 -> {
                        value.ratingObj = Rating.newThumbRating(style == 2 && ratingValue == 1.0f)
                        ratingObj = value.ratingObj
                    }
                    3, 4, 5 -> {
                        value.ratingObj = Rating.newStarRating(style, value.getStarRating())
                        ratingObj = value.ratingObj
                    }
                    6 -> {
                        value.ratingObj = Rating.newPercentageRating(
                            if (style != 6 || !value.isRated()) -1.0f else ratingValue
                        )
                        ratingObj = value.ratingObj
                    }
                    else -> ratingObj = null
                }
            } else {
                value.ratingObj = Rating.newUnratedRating(style)
                ratingObj = value.ratingObj
            }
        } else {
            ratingObj = value.ratingObj
        }
        (payload as Bundle).putParcelable(key, ratingObj)
    }

    /**
     * Stored as a CharSequence and checked against the same text type (1) as putCharSequence2, so
     * both methods share keys.
     */
    fun putString(key: String?, value: String?) {
        val type = MetadataCompat.KEY_TYPES.get(key) as Int?
        require(!(type != null && type != 1)) { "The $key key cannot be used to put a String" }

        (payload as Bundle).putCharSequence(key, value)
    }

    fun putCharSequence2(key: String?, value: CharSequence?) {
        val type = MetadataCompat.KEY_TYPES.get(key) as Int?
        require(!(type != null && type != 1)) { "The $key key cannot be used to put a CharSequence" }
        (payload as Bundle).putCharSequence(key, value)
    }

    /**
     * Returns this so calls can be chained before buildAudioAttributes.
     */
    fun setUsage2(usage: Int): ActionDispatcher {
        // Usage 16 is passed on to the platform builder as 12
        val platformUsageAttr: Int = if (usage == 16) 12 else usage
        (payload as AudioAttributes.Builder).setUsage(platformUsageAttr)
        return this
    }

    fun setUsageCompat(usageAttr: Int): ActionDispatcher =
        setUsage2(
            usageAttr
        )

    /**
     * Reports an impression only when the host state has both a message and callbacks. Otherwise
     * the timer finishing has no effect.
     */
    override fun onImpressionTimerFinish() {
        val host = payload as ImpressionTimerHost
        val state = host.state
        if (state.message != null && state.callbacks != null) {
            Logging.debug("Impression timer onFinish for: " + (host.state.message.metadata.name as String))
            val callbacks = host.state.callbacks
            (callbacks as DisplayCallbacks).onImpression()
        }
    }

    /**
     * Records the failed hint in the snapshot's hint state through a HintModifier with mode 1. The
     * access hint passed alongside it is null unless the hint is an AccessHint.
     */
    override fun onRequestFailed(hint: ViewportHint?) {
        val hints = (payload as PageFetcherSnapshot).hints
        val accessHint: AccessHint? = if (hint is AccessHint) hint else null
        val modifier = HintModifier(1, hint)
        val notifier = hints.target as HintState
        notifier.modify(accessHint, modifier)
    }

    /**
     * Reports the range to the differ's update callback as changed items with no change payload. A
     * length of zero or less sends nothing.
     */
    fun insertRange(startIdx: Int, length: Int) {
        val container = (payload as PagingDiffer).container
        if (length > 0) {
            val adapter = (container.target as AsyncDiffer).updateCallback
            (adapter as UpdateCallback).notifyItemRangeChanged(startIdx, length, null)
        }
    }

    /**
     * Same guard as insertRange, but the range is reported as inserted items.
     */
    fun onRangeInserted(startIdx: Int, length: Int) {
        val container = (payload as PagingDiffer).container
        if (length > 0) {
            val adapter = (container.target as AsyncDiffer).updateCallback
            (adapter as UpdateCallback).notifyItemRangeInserted(startIdx, length)
        }
    }

    /**
     * Sets the given load type's state to the shared idle instance. If it is already idle, it
     * returns before marking updates, so listeners are not notified for no change. For example,
     * with APPEND loading, only append becomes idle, refresh and prepend are kept, hasUpdates is
     * set and listeners are notified once.
     */
    fun resetLoadState(loadType: LoadType) {
        val idle = NotLoadingState.idle
        val differ = payload as PagingDiffer
        val tracker = differ.loadStates
        val states = tracker.states as LoadStates?
        val current: LoadState? = if (states == null) {
            null
        } else {
            when (loadType) {
                LoadType.REFRESH -> states.refresh
                LoadType.PREPEND -> states.prepend
                LoadType.APPEND -> states.append
            }
        }
        if (current == idle) {
            return
        }
        val updateTracker = differ.loadStates
        updateTracker.hasUpdates = true
        val oldStates = updateTracker.states as LoadStates
        // Only the entry for the given load type is replaced
        val newStates = when (loadType) {
            LoadType.REFRESH -> oldStates.copy(refresh = idle)
            LoadType.PREPEND -> oldStates.copy(prepend = idle)
            LoadType.APPEND -> oldStates.copy(append = idle)
        }
        updateTracker.states = newStates
        newStates.equals(oldStates)
        // Called after the new states are stored, so listeners read the updated value.
        updateTracker.notifyListeners()
    }
}
