/*
 * Rewrites an HTML fragment so that each img gets an inline width given as a percentage of the
 * screen width, then wraps the result in a page with a device-width viewport and hands it to a
 * callback. Images with a numeric width attribute are sized at once. The others are fetched as
 * bitmaps through ImageLoader2 and sized from the bitmap width when the load finishes. loadedCount
 * and imageCount are instance state shared with these async callbacks, and notifyIfDone delivers
 * the document when the two are equal, so one instance should run only one scaleImages call at a
 * time.
 */
package com.common.base.util.webcontent;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.base.util.ImageLoader2;
import com.common.base.util.callback.ValueCallback2;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ScreenUtils;

import java.lang.ref.WeakReference;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class HtmlImageResizer {
    private ValueCallback2<String> callback;
    private int imageCount;
    private int loadedCount;
    /**
     * Held weakly so that pending image loads do not keep the context alive; if it has been
     * cleared when a load finishes, that image falls back to 100% width.
     */
    private WeakReference<Context> contextRef;

    public void scaleImages(Context context, String html, ValueCallback2<String> callback) {
        this.loadedCount = 0;
        // A null context or null html returns without ever calling the callback.
        if (context == null || html == null) return;
        this.callback = callback;
        this.contextRef = new WeakReference<>(context);

        Document document = Jsoup.parse(html);

        for (Element e : document.getAllElements()) {

        }

        org.jsoup.select.Elements images = document.select("img");

        imageCount = images.size();

        // With no images, the original html string is wrapped rather than the re-serialized
        // document.
        if (imageCount == 0) {
            this.callback.call(wrapHtml(html));
            return;
        }

        for (int i=0; i<imageCount; i++) {
            final Element image = images.get(i);

            String w = image.attr("width");

            int width = 0;

            if (!TextUtils.isEmpty(w)) {
                try {
                    // Non-integer values such as "50%" or "300px" throw, are logged, and leave
                    // width at 0, which sends the image down the bitmap-load path.
                    width = Integer.parseInt(w);
                } catch (Exception ex) {
                    Log.e(getClass().getName(), " invalid width value");
                }
            }

            // If the context is collected during the loop, the method returns early, loadedCount
            // can no longer reach imageCount, and the callback is never invoked.
            if (contextRef.get() == null) return;

            final int screenWidth = ScreenUtils.getScreenWidth(contextRef.get());

            if (width > 0) {
                // Example: width 540 on a 1080 px screen gives 50.0, written as "width: 50%;
                // height: auto;". The int cast truncates, so 33.3 becomes 33, and a width larger
                // than the screen gives more than 100%.
                float percent = (float)width/screenWidth*100.0f;
                image.attr("style", String.format("width: %s; height: auto;", (int)percent+"%"));
                loadedCount++;
                notifyIfDone(document);
            } else {
                String src = image.attr("src");
                ImageLoader2.loadBitmap(context, src, new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> f) {
                        if (contextRef.get() != null) {
                            int imgWidth = bitmap.getWidth();
                            LogUtil.log("screen width: " + screenWidth + " image width: " + imgWidth);
                            // A bitmap narrower than the screen keeps a proportional width (360 px
                            // on 1080 px gives 33%); a bitmap as wide as or wider than the screen
                            // is set to 100%.
                            if(screenWidth > imgWidth){
                                float p = ((float)imgWidth/screenWidth)*100.0f;
                                image.attr("style", String.format("width: %s; height: auto;", (int) p + "%"));
                            }else{
                                image.attr("style", "width: 100%; height: auto;");
                            }

                        } else {
                            image.attr("style", "width: 100%; height: auto;");
                        }

                        loadedCount++;
                        notifyIfDone(document);
                    }

                    @Override
                    public void onLoadFailed(Drawable drawable) {
                        // Failed loads also count toward completion, so one broken image does not
                        // hold back the callback.
                        loadedCount++;
                        notifyIfDone(document);
                        image.attr("style", "width: 100%; height: auto;");
                    }
                });
            }
        }
    }

    private void notifyIfDone(Document document) {
        if (loadedCount == imageCount) {
            if (this.callback != null) {
                this.callback.call(wrapHtml(document.toString()));
            }
        }
    }

    /**
     * The max-width rule also limits images that never received an inline style, so they do not
     * overflow the viewport.
     */
    private String wrapHtml(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>" +
                html + "</body></html>";
    }
}
