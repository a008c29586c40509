/*
 * Converts media and track descriptions into Android Bundles and back, and answers a range of
 * small framework callbacks, with the constructor's integer choosing the branch. Most of the work
 * is in apply: kinds 19, 20 and 24 write objects into Bundles, and kinds 21, 22 and 23 read them
 * back. Kind 23 hands each nested format to a new kind-22 instance, so one decoding rule serves
 * both standalone formats and formats inside an override. Other methods choose a container type,
 * an extractor or a status code by kind, report the target SDK, pad a view by window insets and
 * build a user-agent component. Apart from the final kind field, the only state touched is the
 * static LibraryRegistry.instance, created once on first use.
 */
package br.com.zalvinix.lite.activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import base.Transform;
import basic.BasicExtractor;
import callbacks.ProgressCallback;
import collect.ArrayBackedList;
import collect.FixedCollection;
import collect.FixedList;
import collect.FixedListBuilder;
import collect.FixedListView;
import com.google.android.gms.internal.ads.wm;
import components.ComponentCreator;
import components.QualifiedKey;
import config.Defaults;
import container.ComponentRegistry;
import encoder.StreamEncoder;
import encoding.Encoders;
import events.EventBatch;
import extractor.ExtractorProvider;
import extractor.StreamExtractor;
import fragmented.FragmentedExtractor;
import fragmented.TrackEntry;
import mapping.ValueMapper;
import graphics.InsetValues;
import json.ContainerFactory;
import json.OrderedMap;
import media.ColorDetails;
import media.DeviceDetails;
import media.DrmData;
import media.MimeTypeHelper;
import media.SubtitleTrack;
import media.TrackFormat;
import media.TrackFormatBuilder;
import media.TrackGroupInfo;
import media.TrackGroupState;
import media.TrackLabel;
import media.TrackOverride;
import platform.LibraryInfo;
import platform.LibraryRegistry;
import platform.UserAgentSource;
import platform.VersionReader;
import primitives.IntArrays;
import startup.StartupHook;
import status.StatusProvider;
import status.StatusRequest;
import subtitle.ParserFactory;
import transport.PayloadTransformer;
import util.MediaUtils;
import util.SdkLevel;
import viewcompat.InsetsApplier;
import viewcompat.InsetsImpl;
import viewcompat.WindowInsetsWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.CookieManager;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Shared implementation of several single-method interfaces; {@code kind} selects the behaviour.
 */
public final class SwitchDispatcher implements InsetsApplier, ProgressCallback, StartupHook, ValueMapper, StatusProvider, PayloadTransformer, ComponentCreator, ContainerFactory, Transform, ExtractorProvider, VersionReader {
    /**
     * Fixed at construction and read only by apply, getComponents, createContainer and
     * resolveCode. Each of those uses its default branch for any kind it does not list; for
     * example, new SwitchDispatcher(5).createContainer() yields a LinkedHashMap.
     */
    public final int kind;

    public SwitchDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public void onInit() {
        int i = Defaults.value;
    }

    /**
     * Each listed kind expects a specific runtime type for obj, so passing the wrong type for the
     * kind fails with a ClassCastException at the cast.
     */
    @Override
    public Object apply(Object obj) {
        // Index for the numbered initialization-data keys read by kind 22; every other branch
        // leaves it at 0.
        int i = 0;
        switch (this.kind) {
            // Kind 6 serializes an EventBatch with the default encoder into memory. An IOException
            // is ignored, so the result is whatever bytes were written before the failure,
            // possibly an empty array.
            case 6:
                EventBatch message = (EventBatch) obj;
                message.getClass();
                StreamEncoder encoder = Encoders.DEFAULT;
                encoder.getClass();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    encoder.encode(message, stream);
                } catch (IOException ignored) {
                }
                return stream.toByteArray();
            case 18:
                TrackLabel cue = (TrackLabel) obj;
                // Kind 18 joins language and text, so "en" and "Hello" give "en: Hello"; a null
                // language prints as "null" through string concatenation.
                return cue.language + ": " + cue.text;
            // Kind 19 writes only non-zero ints. A DeviceDetails with playbackType 1, minVolume 0
            // and maxVolume 15 yields a two-key Bundle, so a reader must treat an absent key as 0.
            case 19:
                DeviceDetails cc = (DeviceDetails) obj;
                cc.getClass();
                Bundle rubyBundle = new Bundle();

                int rubyPos = cc.playbackType;
                if (rubyPos != 0) {
                    rubyBundle.putInt(DeviceDetails.KEY_PLAYBACK_TYPE, rubyPos);
                }
                int verticalPos = cc.minVolume;
                if (verticalPos != 0) {
                    rubyBundle.putInt(DeviceDetails.KEY_MIN_VOLUME, verticalPos);
                }
                int domLayout = cc.maxVolume;
                if (domLayout != 0) {
                    rubyBundle.putInt(DeviceDetails.KEY_MAX_VOLUME, domLayout);
                }
                return rubyBundle;
            // Kind 20 is the writing counterpart of kind 21. The URI is always stored, strings
            // only when non-null and flags only when non-zero, which matches the null and 0
            // defaults that kind 21 reads back.
            case 20:
                SubtitleTrack mediaItem = (SubtitleTrack) obj;
                mediaItem.getClass();

                Bundle itemBundle = new Bundle();

                itemBundle.putParcelable(SubtitleTrack.KEY_URI, mediaItem.uri);

                String itemTitle = mediaItem.mimeType;
                if (itemTitle != null) {
                    itemBundle.putString(SubtitleTrack.KEY_MIME_TYPE, itemTitle);
                }
                String itemAlbum = mediaItem.language;
                if (itemAlbum != null) {
                    itemBundle.putString(SubtitleTrack.KEY_LANGUAGE, itemAlbum);
                }

                int itemDuration = mediaItem.selectionFlags;
                if (itemDuration != 0) {
                    itemBundle.putInt(SubtitleTrack.KEY_SELECTION_FLAGS, itemDuration);
                }
                int itemYear = mediaItem.roleFlags;
                if (itemYear != 0) {
                    itemBundle.putInt(SubtitleTrack.KEY_ROLE_FLAGS, itemYear);
                }

                String itemKeywords = mediaItem.label;
                if (itemKeywords != null) {
                    itemBundle.putString(SubtitleTrack.KEY_LABEL, itemKeywords);
                }

                String itemDescription = mediaItem.id;
                if (itemDescription != null) {
                    itemBundle.putString(SubtitleTrack.KEY_ID, itemDescription);
                }

                return itemBundle;
            case 21:
                Bundle itemBundle2 = (Bundle) obj;
                Uri itemUri = itemBundle2.getParcelable(SubtitleTrack.KEY_URI);
                // The URI is required: a Bundle without it throws a NullPointerException here
                // instead of producing a track with no URI.
                itemUri.getClass();
                String itemTitle2 = itemBundle2.getString(SubtitleTrack.KEY_MIME_TYPE);
                String itemAlbum2 = itemBundle2.getString(SubtitleTrack.KEY_LANGUAGE);
                int itemDuration2 = itemBundle2.getInt(SubtitleTrack.KEY_SELECTION_FLAGS, 0);
                int itemYear2 = itemBundle2.getInt(SubtitleTrack.KEY_ROLE_FLAGS, 0);
                String itemKeywords2 = itemBundle2.getString(SubtitleTrack.KEY_LABEL);
                String itemDescription2 = itemBundle2.getString(SubtitleTrack.KEY_ID);
                wm itemBuilder = new wm();
                itemBuilder.g = itemUri;
                // The MIME type is normalized through MimeTypeHelper on the way in; the other
                // values are copied as read.
                itemBuilder.a = MimeTypeHelper.normalize(itemTitle2);
                itemBuilder.b = itemAlbum2;
                itemBuilder.c = itemDuration2;
                itemBuilder.d = itemYear2;
                itemBuilder.e = itemKeywords2;
                itemBuilder.f = itemDescription2;
                return new SubtitleTrack(itemBuilder);
            // Kind 22 rebuilds a TrackFormat field by field, and each missing key falls back to
            // TrackFormat.DEFAULT. The exceptions are labels and initialization data, which become
            // empty lists, DRM and projection data, which become null, and colour info, which is
            // set only when its sub-bundle exists.
            case 22:
                Bundle mediaMetadataBundle = (Bundle) obj;
                TrackFormat defaultMetadata = TrackFormat.DEFAULT;
                TrackFormatBuilder metadataBuilder = new TrackFormatBuilder();
                if (mediaMetadataBundle != null) {
                    // Setting the class loader lets the later getParcelable and
                    // getParcelableArrayList calls rebuild Parcelable classes such as DrmData from
                    // the Bundle.
                    mediaMetadataBundle.setClassLoader(MediaUtils.class.getClassLoader());
                    int sdkLevel = SdkLevel.current;
                }

                String title = mediaMetadataBundle.getString(TrackFormat.KEY_ID);
                String titleFallback = defaultMetadata.id;
                metadataBuilder.id = title == null ? titleFallback : title;

                String subtitle = mediaMetadataBundle.getString(TrackFormat.KEY_LABEL);
                String subtitleFallback = defaultMetadata.label;
                metadataBuilder.label = subtitle == null ? subtitleFallback : subtitle;

                // Each label sub-bundle must carry a text value (a null text throws at the
                // getClass check below), while its language may be null. A missing list yields the
                // empty list.
                List labelBundles = mediaMetadataBundle.getParcelableArrayList(TrackFormat.KEY_LABELS);
                ArrayBackedList labels;
                if (labelBundles == null) {
                    labels = ArrayBackedList.EMPTY;
                } else {
                    FixedListBuilder labelsBuilder = FixedList.builder();
                    for (int index = 0; index < labelBundles.size(); index++) {
                        Bundle labelBundle = (Bundle) labelBundles.get(index);
                        labelBundle.getClass();
                        String language = labelBundle.getString(TrackLabel.KEY_LANGUAGE);
                        String text = labelBundle.getString(TrackLabel.KEY_TEXT);
                        text.getClass();
                        labelsBuilder.add(new TrackLabel(language, text));
                    }
                    labels = labelsBuilder.build();
                }
                metadataBuilder.labels = FixedList.copyOf(labels);

                String description = mediaMetadataBundle.getString(TrackFormat.KEY_LANGUAGE);
                String descriptionFallback = defaultMetadata.language;
                metadataBuilder.language = description == null ? descriptionFallback : description;

                int trackNumber = mediaMetadataBundle.getInt(TrackFormat.KEY_SELECTION_FLAGS, defaultMetadata.selectionFlags);
                metadataBuilder.selectionFlags = trackNumber;

                int trackCount = mediaMetadataBundle.getInt(TrackFormat.KEY_ROLE_FLAGS, defaultMetadata.roleFlags);
                metadataBuilder.roleFlags = trackCount;

                int discNumber = mediaMetadataBundle.getInt(TrackFormat.KEY_AUXILIARY_TYPE, defaultMetadata.auxiliaryTrackType);
                metadataBuilder.auxiliaryTrackType = discNumber;

                int year = mediaMetadataBundle.getInt(TrackFormat.KEY_AVERAGE_BITRATE, defaultMetadata.averageBitrate);
                metadataBuilder.averageBitrate = year;

                int releaseDate = mediaMetadataBundle.getInt(TrackFormat.KEY_PEAK_BITRATE, defaultMetadata.peakBitrate);
                metadataBuilder.peakBitrate = releaseDate;

                String writer = mediaMetadataBundle.getString(TrackFormat.KEY_CODECS);
                String writerFallback = defaultMetadata.codecs;
                metadataBuilder.codecs = writer == null ? writerFallback : writer;

                String containerMimeType = mediaMetadataBundle.getString(TrackFormat.KEY_CONTAINER_MIME_TYPE);
                // Both MIME types are normalized after the fallback is chosen, so default values
                // pass through the same normalization.
                metadataBuilder.containerMimeType = MimeTypeHelper.normalize(containerMimeType == null ? defaultMetadata.containerMimeType : containerMimeType);
                String sampleMimeType = mediaMetadataBundle.getString(TrackFormat.KEY_SAMPLE_MIME_TYPE);
                metadataBuilder.sampleMimeType = MimeTypeHelper.normalize(sampleMimeType == null ? defaultMetadata.sampleMimeType : sampleMimeType);
                metadataBuilder.maxInputSize = mediaMetadataBundle.getInt(TrackFormat.KEY_MAX_INPUT_SIZE, defaultMetadata.maxInputSize);

                ArrayList<byte[]> logos = new ArrayList<>();

                // Initialization data is stored under numbered keys until the first missing one.
                while (true) {
                    // The suffix is the index in base 36: indices 0, 9, 10, 35 and 36 give "0",
                    // "9", "a", "z" and "10".
                    String key = TrackFormat.KEY_INITIALIZATION_DATA + "_" + Integer.toString(i, 36);

                    byte[] logoBytes = mediaMetadataBundle.getByteArray(key);
                    if (logoBytes == null) {
                        break;
                    }
                    logos.add(logoBytes);
                    i++;
                }
                metadataBuilder.initializationData = logos;

                // No default applies here, so an absent entry leaves drmData null.
                metadataBuilder.drmData = (DrmData) mediaMetadataBundle.getParcelable(TrackFormat.KEY_DRM_DATA);
                long recordingYear = mediaMetadataBundle.getLong(TrackFormat.KEY_SUBSAMPLE_OFFSET_US, defaultMetadata.subsampleOffsetUs);
                metadataBuilder.subsampleOffsetUs = recordingYear;

                int yearInSeconds = mediaMetadataBundle.getInt(TrackFormat.KEY_WIDTH, defaultMetadata.width);
                metadataBuilder.width = yearInSeconds;

                int minutes = mediaMetadataBundle.getInt(TrackFormat.KEY_HEIGHT, defaultMetadata.height);
                metadataBuilder.height = minutes;

                float latitude = mediaMetadataBundle.getFloat(TrackFormat.KEY_FRAME_RATE, defaultMetadata.frameRate);
                metadataBuilder.frameRate = latitude;

                int trackNumber2 = mediaMetadataBundle.getInt(TrackFormat.KEY_ROTATION_DEGREES, defaultMetadata.rotationDegrees);
                metadataBuilder.rotationDegrees = trackNumber2;

                float trackCount2 = mediaMetadataBundle.getFloat(TrackFormat.KEY_PIXEL_RATIO, defaultMetadata.pixelWidthHeightRatio);
                metadataBuilder.pixelWidthHeightRatio = trackCount2;

                metadataBuilder.projectionData = mediaMetadataBundle.getByteArray(TrackFormat.KEY_PROJECTION_DATA);

                int scanType = mediaMetadataBundle.getInt(TrackFormat.KEY_STEREO_MODE, defaultMetadata.stereoMode);
                metadataBuilder.stereoMode = scanType;

                int segmentId = mediaMetadataBundle.getInt(TrackFormat.KEY_MAX_SUB_LAYERS, defaultMetadata.maxSubLayers);
                metadataBuilder.maxSubLayers = segmentId;

                // Inside the colour sub-bundle, each missing int reads as -1 and missing HDR bytes
                // read as null. When the sub-bundle is absent, colorInfo is never assigned on the
                // builder.
                Bundle researchAdj = mediaMetadataBundle.getBundle(TrackFormat.KEY_COLOR_INFO);
                if (researchAdj != null) {
                    Object finder = ColorDetails.DEFAULT;
                    int trackColor = researchAdj.getInt(ColorDetails.KEY_COLOR_SPACE, -1);
                    int trackFont = researchAdj.getInt(ColorDetails.KEY_COLOR_RANGE, -1);
                    int trackTransfer = researchAdj.getInt(ColorDetails.KEY_COLOR_TRANSFER, -1);
                    byte[] decoderData = researchAdj.getByteArray(ColorDetails.KEY_HDR_INFO);
                    int handler = researchAdj.getInt(ColorDetails.KEY_LUMA_BIT_DEPTH, -1);
                    int profile = researchAdj.getInt(ColorDetails.KEY_CHROMA_BIT_DEPTH, -1);
                    metadataBuilder.colorInfo = new ColorDetails(trackColor, trackFont, trackTransfer, handler, profile, decoderData);
                }

                int roleFlags = mediaMetadataBundle.getInt(TrackFormat.KEY_CHANNEL_COUNT, defaultMetadata.channelCount);
                metadataBuilder.channelCount = roleFlags;

                int totalUnseenFrames = mediaMetadataBundle.getInt(TrackFormat.KEY_SAMPLE_RATE, defaultMetadata.sampleRate);
                metadataBuilder.sampleRate = totalUnseenFrames;

                int minCompressBlockSize = mediaMetadataBundle.getInt(TrackFormat.KEY_PCM_ENCODING, defaultMetadata.pcmEncoding);
                metadataBuilder.pcmEncoding = minCompressBlockSize;

                int maxDecoderFrameSize = mediaMetadataBundle.getInt(TrackFormat.KEY_ENCODER_DELAY, defaultMetadata.encoderDelay);
                metadataBuilder.encoderDelay = maxDecoderFrameSize;

                int numMinDevices = mediaMetadataBundle.getInt(TrackFormat.KEY_ENCODER_PADDING, defaultMetadata.encoderPadding);
                metadataBuilder.encoderPadding = numMinDevices;

                int minFlashingFreq = mediaMetadataBundle.getInt(TrackFormat.KEY_ACCESSIBILITY_CHANNEL, defaultMetadata.accessibilityChannel);
                metadataBuilder.accessibilityChannel = minFlashingFreq;

                int minHeader = mediaMetadataBundle.getInt(TrackFormat.KEY_TILE_COUNT_HORIZONTAL, defaultMetadata.tileCountHorizontal);
                metadataBuilder.tileCountHorizontal = minHeader;

                int desiredPresentationOffsetUs = mediaMetadataBundle.getInt(TrackFormat.KEY_TILE_COUNT_VERTICAL, defaultMetadata.tileCountVertical);
                metadataBuilder.tileCountVertical = desiredPresentationOffsetUs;

                int frameSubsamplingBitmap = mediaMetadataBundle.getInt(TrackFormat.KEY_CRYPTO_TYPE, defaultMetadata.cryptoType);
                metadataBuilder.cryptoType = frameSubsamplingBitmap;

                return new TrackFormat(metadataBuilder);
            // Kind 23 decodes a track override. The group sub-bundle and the index array are both
            // required, and either one missing throws at its getClass check. The group id defaults
            // to "", and a missing format list gives a group with no formats.
            case 23:
                Bundle bundle3 = (Bundle) obj;
                Bundle playlistMetadataBundle = bundle3.getBundle(TrackOverride.KEY_GROUP);
                playlistMetadataBundle.getClass();

                ArrayList<Parcelable> mediaItemParcelables = playlistMetadataBundle.getParcelableArrayList(TrackGroupInfo.KEY_FORMATS);
                FixedCollection items;
                if (mediaItemParcelables == null) {
                    FixedListView emptyView = FixedList.EMPTY_VIEW;
                    items = ArrayBackedList.EMPTY;
                } else {
                    // Each format Bundle is decoded by a new kind-22 dispatcher, so formats inside
                    // an override follow exactly the kind-22 rules.
                    items = MediaUtils.fromBundleList(new SwitchDispatcher(22), mediaItemParcelables);
                }

                TrackGroupInfo mediaList = new TrackGroupInfo(
                        playlistMetadataBundle.getString(TrackGroupInfo.KEY_ID, ""),
                        (TrackFormat[]) items.toArray(new TrackFormat[0])
                );
                int[] ringtoneFormatsArray = bundle3.getIntArray(TrackOverride.KEY_INDICES);
                ringtoneFormatsArray.getClass();
                List ringtoneFormats = IntArrays.asList(ringtoneFormatsArray);
                return new TrackOverride(mediaList, ringtoneFormats);
            // Kind 24 stores the group as a nested Bundle next to the per-track support codes, the
            // per-track selection flags and the adaptive flag.
            case 24:
                TrackGroupState mediaItems = (TrackGroupState) obj;
                mediaItems.getClass();

                Bundle mediaListBundle = new Bundle();
                mediaListBundle.putBundle(TrackGroupState.KEY_GROUP, mediaItems.group.toBundle());
                mediaListBundle.putIntArray(TrackGroupState.KEY_SUPPORT, mediaItems.trackSupport);
                mediaListBundle.putBooleanArray(TrackGroupState.KEY_SELECTED, mediaItems.trackSelected);
                mediaListBundle.putBoolean(TrackGroupState.KEY_ADAPTIVE, mediaItems.adaptive);
                return mediaListBundle;
            // Every unlisted kind, such as 0 to 5 and 7 to 17, returns obj itself after a cast to
            // TrackEntry; any other type throws ClassCastException.
            default:
                return (TrackEntry) obj;
        }
    }

    /**
     * Reports the app's targetSdkVersion as a decimal string, so 34 gives "34", or returns "" when
     * the context has no ApplicationInfo.
     */
    @Override
    public String getTargetSdk(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        return appInfo != null ? String.valueOf(appInfo.targetSdkVersion) : "";
    }

    /**
     * Builds a user-agent source from every LibraryInfo registered in the container plus the
     * shared LibraryRegistry. The registry is created lazily with double-checked locking: the
     * unlocked read skips synchronization once an instance exists. The second read under the class
     * lock stops two threads that both saw null from creating two registries.
     */
    @Override
    public Object createComponent(ComponentRegistry dep) {
        Set loggerSet = dep.getAll(QualifiedKey.of(LibraryInfo.class));
        LibraryRegistry instance = LibraryRegistry.instance;
        if (instance == null) {
            synchronized (LibraryRegistry.class) {
                instance = LibraryRegistry.instance;
                if (instance == null) {
                    instance = new LibraryRegistry(0);
                    LibraryRegistry.instance = instance;
                }
            }
        }
        return new UserAgentSource(loggerSet, instance);
    }

    /**
     * Kind 27 gives a fragmented-stream extractor built with ParserFactory.NONE and the argument
     * 16, and every other kind gives a basic extractor. Each call returns a new one-element array
     * holding a new instance.
     */
    @Override
    public StreamExtractor[] getComponents() {
        switch (this.kind) {
            case 27:
                return new StreamExtractor[]{new FragmentedExtractor(ParserFactory.NONE, 16)};
            default:
                return new StreamExtractor[]{new BasicExtractor()};
        }
    }

    /**
     * Left and bottom padding come from the mask-16 insets plus 5 pixels, top from mask 7 and
     * right from mask 2. For example, mask-16 insets with left 0 and bottom 48 give left padding 5
     * and bottom padding 53. The insets object is returned as received.
     */
    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper windowInsets) {
        CookieManager hiddenCaptions = ExoPlayerLiveActivity.cookieManager;
        InsetsImpl w0Windows10 = windowInsets.impl;
        InsetValues insetsNot = w0Windows10.getInsets(7);
        InsetValues insetsSysWind = w0Windows10.getInsets(2);
        InsetValues navBar = w0Windows10.getInsets(16);
        view.setPadding(navBar.left + 5, insetsNot.top, insetsSysWind.right, navBar.bottom + 5);
        return windowInsets;
    }

    /**
     * Returns a new, empty container on each call; kinds 9 to 16 choose the type and any other
     * kind gets an insertion-ordered LinkedHashMap. The TreeSet, TreeMap and ConcurrentSkipListMap
     * use natural ordering, so their elements or keys must be mutually Comparable.
     */
    @Override
    public Object createContainer() {
        switch (this.kind) {
            case 9:
                return new OrderedMap(true);
            case 10:
                return new TreeSet();
            case 11:
                return new LinkedHashSet();
            case 12:
                return new ArrayDeque();
            case 13:
                return new ArrayList();
            case 14:
                return new ConcurrentSkipListMap();
            case 15:
                return new ConcurrentHashMap();
            case 16:
                return new TreeMap();
            default:
                return new LinkedHashMap();
        }
    }

    /**
     * The request is not examined: kind 4 always answers 403 and every other kind answers -1.
     */
    @Override
    public Object resolveCode(StatusRequest request) {
        switch (this.kind) {
            case 4:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public void onProgress(long j, long j2, long j3) {
        int i = LauncherActivity.DEFAULT_FLAGS;
    }
}
