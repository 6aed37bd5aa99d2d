/*
 * Shows a suggestion chat message as a card with an image, a title and an intro taken from its
 * SuggestAttachment, and opens the attachment's value in a browser when the card is tapped. The
 * base holder gets the layout from getContentResId, then inflateContentView looks up the views
 * once, and bindContentView fills them for each message. The click handler launches an ACTION_VIEW
 * intent only for http or https links and shows a toast for anything else.
 */
package com.garriro.iceriver.nim.action.suggest;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.tryine.custom.SuggestAttachment;
import com.garriro.iceriver.App;
import com.garriro.iceriver.R;
import com.garriro.iceriver.utils.ImageLoader;
import com.welvatro.devlibrary.utils.AToast;

public class MsgViewHolderSuggest extends MsgViewHolderBase {
    private RelativeLayout content;
    private ImageView image;
    private TextView title;
    private TextView detail;

    public MsgViewHolderSuggest(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_item_suggest;
    }

    @Override
    protected void inflateContentView() {
        content = findViewById(R.id.nim_message_item_content);
        image = findViewById(R.id.nim_message_item_image);
        title = findViewById(R.id.nim_message_item_title);
        detail = findViewById(R.id.nim_message_item_detail);
    }

    @Override
    protected void bindContentView() {
        // This holder requires the message attachment to be a SuggestAttachment; any other
        // attachment type makes this cast throw ClassCastException.
        final SuggestAttachment suggestAttachment = (SuggestAttachment) message.getAttachment();
        ImageLoader.displayImg(image, suggestAttachment.getUrl());
        title.setText(suggestAttachment.getTitle());
        detail.setText(suggestAttachment.getIntro());

        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming turns a value made only of spaces into an empty string, so it gets no
                // Uri and ends at the toast.
                String url = suggestAttachment.getValue() == null ? null : suggestAttachment.getValue().trim();
                Uri uri = url == null || TextUtils.isEmpty(url) ? null : Uri.parse(url);
                if (uri != null && isWebUri(uri)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    context.startActivity(intent);
                } else {
                    AToast.show(App.getContext(), "暂无商品链接");
                }
            }
        });
    }

    /**
     * Matching ignores case, so "HTTPS" is accepted; a null scheme fails both equalsIgnoreCase
     * checks and returns false.
     */
    private static boolean isWebUri(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
