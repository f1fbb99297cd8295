/*
 * Checks candidate streams one at a time, asynchronously, until one has a reachable m3u8 URL.
 * start fills the list, and then resolveNext, resolveBean and onUrlChecked form a chain. A stream
 * with no URL, or with an unreachable one, advances index and moves to the next stream; a
 * reachable one ends the chain with onResolved. Running past the end of the list calls
 * onAllFailed.
 */
package com.lorvario.dcloudnx.medicalscience.playback;

import android.text.TextUtils;

import com.common.base.model.medicalScience.Live;
import com.common.base.util.DownloadUtils;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class StreamUrlResolver {
    private List<Live.PlayStreamsBean> streams = new ArrayList<>();
    /**
     * The position of the stream being checked; onResolved reports the stream at this index.
     */
    private int index;
    private ResolveCallback callback;

    public StreamUrlResolver(@Nonnull ResolveCallback callback) {
        this.callback = callback;
    }

    public void start(List<Live.PlayStreamsBean> streams) {
        // A null or empty list reports failure at once, without checking anything.
        if (ListUtils.isEmpty(streams)) {
            if (callback != null) {
                callback.onAllFailed();
            }
            return;
        }
        index = 0;
        this.streams.addAll(streams);
        resolveNext();
    }

    private void resolveNext() {
        if (streams.size() > index) {
            Live.PlayStreamsBean stream = streams.get(index);
            resolveBean(stream);
        } else {
            if (callback != null) {
                callback.onAllFailed();
            }
        }
    }

    private void resolveBean(Live.PlayStreamsBean bean) {
        String resolvedUrl = null;
        if (bean != null && !ListUtils.isEmpty(bean.m3u8Streams)) {
            // Uses the first m3u8 entry. If its URL is empty, the loop keeps the last non-empty
            // URL it finds; for example, URLs "", "a", "b" give "b".
            resolvedUrl = bean.m3u8Streams.get(0).url;
            if (TextUtils.isEmpty(resolvedUrl)) {
                for (Live.StreamsBean s : bean.m3u8Streams) {
                    if (!TextUtils.isEmpty(s.url)) {
                        resolvedUrl = s.url;
                    }
                }
            }
        }
        if (TextUtils.isEmpty(resolvedUrl)) {
            index++;
            resolveNext();
            return;
        }
        // The check result arrives in onUrlChecked, which either reports this stream or moves on
        // to the next.
        DownloadUtils.checkUrlAvailable(resolvedUrl, this::onUrlChecked);
    }

    private void onUrlChecked(Boolean valid) {
        if (valid != null && valid) {
            if (callback != null) {
                callback.onResolved(streams.get(index));
            }
        } else {
            index++;
            resolveNext();
        }
    }

    public interface ResolveCallback {
        void onAllFailed();

        void onResolved(Live.PlayStreamsBean bean);
    }
}
