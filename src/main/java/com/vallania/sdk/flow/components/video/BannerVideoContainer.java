/*
 * Builds and manages the view tree for a banner-style video ad. The constructor inflates the
 * layout, wires the close panels, looks up the video frame and the close button, and then fills
 * the call-to-action area from the ad response. Filling that area reads the ad model stored in the
 * flow context to decide whether the top-right logo shows. It also loads the first video icon into
 * the advertiser-choices view through the flow API, and copies the title, description and button
 * text from the response JSON. showCloseView and hideCloseViews toggle the close panels, and
 * destroy detaches the root view from its parent.
 */
package com.vallania.sdk.flow.components.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallania.sdk.R;
import com.vallania.sdk.base.common.AdConfiguration;
import com.vallania.sdk.base.common.AppContextProvider;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.setting.SettingManager;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.base.network.bean.Icon;
import com.vallania.sdk.base.network.bean.VideoResponse;
import com.vallania.sdk.flow.api.ApiCallConfig;
import com.vallania.sdk.flow.api.ApiRegistry;
import com.vallania.sdk.flow.callback.ImageDownloadCallback;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.mobileads.adflow.AdModel;

import listeners.PrivacyClickListener;

import java.util.HashMap;

import org.json.JSONObject;

public final class BannerVideoContainer implements BannerVideoView {
    /**
     * Card holding the title, description and CTA button; it is shown when the response has a JSON
     * body and hidden when it does not.
     */
    public View cardView;
    public final AdResponse adResponse;
    /**
     * Close-reason panel, set by initCloseView; it stays null if the lookup finds nothing.
     */
    public View closeReasonView;
    /**
     * Panel that showCloseView makes visible in place of the close-reason panel.
     */
    public View closedView;
    public final FlowContext context;
    public ImageView advertisersChoicesView;
    public final View rootView;
    public final FrameLayout videoContainer;
    /**
     * Made visible by CountdownRunnable once the presenter's close delay runs out.
     */
    public final ImageView closeButton;

    /**
     * Throws when no application context is available or when inflation returns null; every
     * failure is logged and rethrown, so callers never receive a half-built container.
     */
    public BannerVideoContainer(AdResponse adResponse, FlowContext context) throws Exception {
        this.context = context;
        this.adResponse = adResponse;
        try {
            Context acx = AppContextProvider.getInstance().getContext();
            if (acx == null) throw new Exception("context is null");
            // Inflated without a parent so the caller decides where to attach it; destroy later
            // removes it from whatever parent it was given.
            rootView = LayoutInflater.from(acx).inflate(R.layout.zm_banner_video_layout, null, false);
            if (rootView == null) {
                throw new Exception("rootView is null");
            }
            // Must come after rootView is assigned, because initCloseView does nothing when
            // rootView is null.
            initCloseView();

            videoContainer = rootView.findViewById(R.id.banner_video_container);

            closeButton = rootView.findViewById(R.id.banner_close);
            assembleCtaAreaInfo(rootView);

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [BannerVideoContainer] initViews Failed: " + e);
            throw e;
        }
    }

    /**
     * Returns early when the response or the root view is null. Exceptions are logged and
     * swallowed, so an exception partway through leaves the CTA area partly filled.
     */
    public void assembleCtaAreaInfo(View rootView) {
        try {
            if (adResponse == null) return;
            if (rootView == null) return;

            // 右上角ICON布局
            ImageView logoView = rootView.findViewById(R.id.banner_right_top_logo);
            boolean isLikePIAAD;
            try {
                // Any failure while reading the ad model or its request flag (a missing key, a
                // wrong type or a null config) falls back to showing the logo.
                AdModel adModel = (AdModel) context.get("default_ad_model");
                String adspace = adModel.getAdSpace();
                AdConfiguration mAdConfiguration = AdConfiguration.from(adModel.adConfig);
                // The logo is visible only when the request flag for this ad space equals 1.
                isLikePIAAD = SettingManager.INSTANCE.getReqFlag(mAdConfiguration, adspace).flag == 1;
            } catch (Exception ignored) {
                isLikePIAAD = true;
            }
            logoView.setVisibility(isLikePIAAD ? View.VISIBLE : View.GONE);
            /*
             * 广告商选择
             * */
            advertisersChoicesView = rootView.findViewById(R.id.banner_advertisers_choices);
            VideoResponse videoResponse = adResponse.getVideoResponse();
            // Only the first icon is used, and only when its static resource URL is non-empty; the
            // view is made visible before the image load starts.
            if (videoResponse != null && videoResponse.getIcon() != null) {
                Icon[] icons = videoResponse.getIcon();
                if (icons != null & icons.length > 0) {
                    if (advertisersChoicesView != null) {
                        try {
                            Icon icon = icons[0];
                            if (icon != null) {
                                String imageUrl = icon.getStaticResource();
                                if (!TextUtils.isEmpty(imageUrl)) {
                                    advertisersChoicesView.setVisibility(View.VISIBLE);
                                    fillIcon(imageUrl, advertisersChoicesView);
                                }
                            }
                        } catch (Exception e) {
                            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [BannerVideoContainer] assembleAdvertisersChoices Failed: " + e);
                        }
                    }
                }
                else {
                    advertisersChoicesView.setVisibility(View.GONE);
                }
            }
            cardView = rootView.findViewById(R.id.banner_card_view);

            // optString returns an empty string for missing keys, so absent fields leave the
            // layout's own text in place.
            JSONObject jsonObject = adResponse.getJsonBody();
            if (jsonObject != null) {
                // 广告标题
                String title = jsonObject.optString("title");
                TextView titleView = rootView.findViewById(R.id.banner_title);
                if (!TextUtils.isEmpty(title) && titleView != null) {
                    titleView.setText(title);
                }

                // 广告描述
                String description = jsonObject.optString("description");
                TextView descriptionView = rootView.findViewById(R.id.banner_description);
                if (!TextUtils.isEmpty(description) && descriptionView != null) {
                    descriptionView.setText(description);
                }

                // CTA按钮按钮文本
                String ctaText = jsonObject.optString("cta_text");
                Button ctaButtonView = rootView.findViewById(R.id.banner_cta_button);
                if (!TextUtils.isEmpty(ctaText) && ctaButtonView != null) {
                    ctaButtonView.setText(ctaText);
                }
                // The card is shown whenever a JSON body exists, even if all three text fields
                // were empty.
                if (cardView != null) {
                    cardView.setVisibility(View.VISIBLE);
                }
            }
            else {
                if (cardView != null) {
                    cardView.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [BannerVideoContainer] assembleCtaAreaInfo Failed: " + e);
        }

    }

    public static void onBindView(View view) {
    }

    public static void onRecycleView(View view) {

    }

    /**
     * Acts on the fields set by initCloseView; the rootView parameter is not read.
     */
    public void hideCloseViews(View rootView) {
        if (closeReasonView != null) {
            closeReasonView.setVisibility(View.GONE);
        }
        if (closedView != null) {
            closedView.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches a PrivacyClickListener with code 2 to the reason panel and a listener built from
     * this container and 25 to the back icon. A failed lookup leaves its field null, which the
     * show and hide methods tolerate.
     */
    public void initCloseView() {
        try {
            if (rootView != null) {
                closedView = rootView.findViewById(R.id.bannerClosedView);
                closeReasonView = rootView.findViewById(R.id.closeReasonView);
                if (closeReasonView != null) {
                    closeReasonView.setOnClickListener(new PrivacyClickListener(2));
                }
                View iv_close_reason_back = rootView.findViewById(R.id.iv_close_reason_back);
                if (iv_close_reason_back != null) {
                    iv_close_reason_back.setOnClickListener(new com.pubmatic.sdk.appopenad.ui.i1lLLiILI_2(this, 25));
                }
            }

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [BannerVideoContainer] initCloseView Failed: " + e);
        }
    }

    /**
     * The closed panel's PrivacyClickListener with code 3 is attached here rather than in
     * initCloseView, so it is active only after this call.
     */
    public void showCloseView() {

        if (closeReasonView != null) {
            closeReasonView.setVisibility(View.GONE);
        }
        if (closedView != null) {
            closedView.setVisibility(View.VISIBLE);
            closedView.setOnClickListener(new PrivacyClickListener(3));
        }
    }


    /**
     * An empty URL hides the icon instead of loading it. Otherwise the URL is passed as file_url
     * to the Storage.downloadFile API, called with this container's FlowContext, and
     * ImageDownloadCallback receives the result for the given view.
     */
    public void fillIcon(String imageUrl, ImageView iconView) {
        if (iconView == null) return;
        try {
            if (TextUtils.isEmpty(imageUrl)) {
                iconView.setVisibility(View.GONE);
                return;
            }
            HashMap<String, Object> mapData = new HashMap<>();
            mapData.put("file_url", imageUrl);
            ApiCallConfig apiCallConfig = new ApiCallConfig("@{Storage.downloadFile()}", true);
            apiCallConfig.params = mapData;
            ApiRegistry.INSTANCE.call(apiCallConfig, context, new ImageDownloadCallback(iconView.getContext(), iconView));

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [BannerVideoContainer] fillIcon Failed: " + e);
        }
    }

    /**
     * Detaches the root view only when its parent is a ViewGroup; no other references held by this
     * container are cleared.
     */
    public void destroy() {
        try {
            if (rootView != null) {
                ViewParent viewParent = rootView.getParent();
                if (viewParent != null && viewParent instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) viewParent;
                    viewGroup.removeView(rootView);
                }
            }

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [BannerVideoContainer] destroy Failed: " + e);
        }
    }
}
