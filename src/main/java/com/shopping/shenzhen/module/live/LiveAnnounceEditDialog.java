/*
 * Edits a live-stream announcement board in one of three layouts, either starting a new board or
 * changing an existing LiveGroupInfo. onViewCreated takes the style and color index from the
 * supplied info, or builds an empty info from liveId and style, then fills the fields, calls
 * applyColors and shows the one matching layout. applyColors and validateInput both write back
 * into the shared groupInfo, so it carries the chosen colors and, after a passed check, the
 * trimmed texts. On confirm, a new board is handed to LiveAnnounceMoveDialog, while an existing
 * one is sent as JSON to modifyLiveNotice and the dialog closes on a 200 response.
 */
package com.shopping.shenzhen.module.live;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.live.LiveGroupInfo;
import com.shopping.shenzhen.module.dialog.CompatDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.SensitiveWordsUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.AutoToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 直播编辑公告栏
 */
public class LiveAnnounceEditDialog extends CompatDialog {
	@BindView(R.id.tv_cancel)
	TextView tvCancel;
	@BindView(R.id.tv_next)
	TextView tvNext;
	@BindView(R.id.toolbar)
	AutoToolbar toolbar;
	@BindView(R.id.tv_edit_tips)
	TextView tvEditTips;
	@BindView(R.id.et_style1_1)
	EditText etStyle11;
	@BindView(R.id.et_style1_2)
	EditText etStyle12;
	@BindView(R.id.et_style1_3)
	EditText etStyle13;
	@BindView(R.id.line)
	View line;
	@BindView(R.id.et_style1_4)
	EditText etStyle14;
	@BindView(R.id.et_style1_5)
	EditText etStyle15;
	@BindView(R.id.cl_style1)
	ConstraintLayout clStyle1;
	@BindView(R.id.et_style2_1)
	EditText etStyle21;
	@BindView(R.id.et_style2_2)
	EditText etStyle22;
	@BindView(R.id.cl_style2)
	ConstraintLayout clStyle2;
	@BindView(R.id.et_style3_1)
	EditText etStyle31;
	@BindView(R.id.et_style3_2)
	EditText etStyle32;
	@BindView(R.id.et_style3_3)
	EditText etStyle33;
	@BindView(R.id.cl_style3)
	ConstraintLayout clStyle3;
	/**
	 * Shared model: fillTexts reads it, and applyColors and validateInput write to it; it is the
	 * object passed to the move dialog or serialized in update mode.
	 */
	private LiveGroupInfo groupInfo;
	/**
	 * Layout selector: 1 uses clStyle2 with two fields, 2 uses clStyle3 with three fields, and any
	 * other value uses clStyle1 with five fields.
	 */
	private int style;
	private String liveId;
	/**
	 * The four color arrays are parallel, each with five entries, and are indexed by colorIndex;
	 * eight-digit values are #AARRGGBB as read by Color.parseColor.
	 */
	private String[] solidColors = new String[]{"#CCF86262", "#CCE3753F", "#CC9464BF", "#CCD08F3E", "#CCD0479C"};
	/**
	 * Each entry holds two colors joined by a comma, which applyColors splits into the two
	 * gradient stops.
	 */
	private String[] gradientColors = new String[]{"#B3FF3F3F,#B3FF765A", "#B3FF3F83,#B3FF5C5A", "#B3A542C4,#B38361DC", "#B3F3823B,#B3F1A53C", "#B34668F3,#B355A7F3"};
	private String[] textColors = new String[]{"#EC3F2A", "#E7336C", "#A140C8", "#DF7B33", "#4666D5"};
	private String[] accentColors = new String[]{"#FF5E4B", "#0099FF", "#2CC995", "#FF7B39", "#FF99CC"};
	/**
	 * Position in the color arrays, from 0 to 4; it stays 0 when a supplied board's colors string
	 * matches no entry.
	 */
	private int colorIndex = 0;
	private List<String> textList = new ArrayList<>();
	/**
	 * isUpdate is set only when an existing board is supplied with isNew false; it makes the
	 * confirm button send a modify request instead of opening the move dialog.
	 */
	private boolean isUpdate, isNew;

	/**
	 * Values are held in fields, not in the empty arguments bundle; with isNew false the dialog
	 * edits the supplied board.
	 */
	public static LiveAnnounceEditDialog createWithGroupInfo(LiveGroupInfo groupInfo, boolean isNew) {
		Bundle args = new Bundle();
		LiveAnnounceEditDialog fragment = new LiveAnnounceEditDialog();
		fragment.groupInfo = groupInfo;
		fragment.isNew = isNew;
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Starts a new board: groupInfo stays null, so onViewCreated builds one from liveId and style.
	 */
	public static LiveAnnounceEditDialog createWithLiveId(String liveId, int style) {
		Bundle args = new Bundle();
		LiveAnnounceEditDialog fragment = new LiveAnnounceEditDialog();
		fragment.style = style;
		fragment.liveId = liveId;
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, R.style.DialogStyleNotDim);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_live_annouce_edit;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after the super call because fillTexts, applyColors and the layout switch all use
		// bound views.
		if (groupInfo == null) {
			groupInfo = new LiveGroupInfo();
			groupInfo.style = style;
			groupInfo.liveId = liveId;
		} else {
			if (!isNew) {
				isUpdate = true;
				tvNext.setText("完成");
			}
			// Style and colorIndex are restored before applyColors, so the existing board's colors
			// are applied again rather than the first palette; e.g. style 1 with colors
			// "#CC9464BF" gives index 2.
			style = groupInfo.style;
			// Style 1 stores a single solid color and other styles store the comma-joined gradient
			// pair, so the match is made against the array of the same form.
			if (style == 1) {
				for (int i = 0; i < solidColors.length; i++) {
					if (TextUtils.equals(groupInfo.colors, solidColors[i])) {
						colorIndex = i;
						break;
					}
				}
			} else {
				for (int i = 0; i < gradientColors.length; i++) {
					if (TextUtils.equals(groupInfo.colors, gradientColors[i])) {
						colorIndex = i;
						break;
					}
				}
			}
			fillTexts();
		}
		// Also fills groupInfo.color, colors and textColor, so a new board has them set before any
		// button is pressed.
		applyColors();
		// The mapping is offset: style 1 shows the second layout, style 2 the third, and any other
		// value the first.
		switch (style) {
			case 1:
				showView(clStyle2);
				hideView(clStyle1, clStyle3);
				break;
			case 2:
				showView(clStyle3);
				hideView(clStyle1, clStyle2);
				break;
			default:
				showView(clStyle1);
				hideView(clStyle2, clStyle3);
				break;
		}
	}

	/**
	 * Copies groupInfo.txt into the current style's fields by position; style 1 reads two entries,
	 * style 2 three, and the rest five.
	 */
	private void fillTexts() {
		if (groupInfo.style == 1) {
			// Same seven-character threshold as afterTextChanged, but measured on the stored text
			// without trimming.
			if (groupInfo.txt[1].length() <= 7) {
				etStyle22.setGravity(Gravity.CENTER);
			} else {
				etStyle22.setGravity(Gravity.LEFT);
			}
			etStyle21.setText(groupInfo.txt[0]);
			etStyle22.setText(groupInfo.txt[1]);
		} else if (groupInfo.style == 2) {
			etStyle31.setText(groupInfo.txt[0]);
			etStyle32.setText(groupInfo.txt[1]);
			etStyle33.setText(groupInfo.txt[2]);
		} else {
			etStyle11.setText(groupInfo.txt[0]);
			etStyle12.setText(groupInfo.txt[1]);
			etStyle13.setText(groupInfo.txt[2]);
			etStyle14.setText(groupInfo.txt[3]);
			etStyle15.setText(groupInfo.txt[4]);
		}
	}

	@OnClick({R.id.tv_cancel, R.id.tv_next, R.id.iv_change, R.id.bg})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.bg:
				hideKeyboard();
				break;
			case R.id.tv_cancel:
				dismissAllowingStateLoss();
				break;
			case R.id.tv_next:
				// When any field is empty or contains a sensitive word, nothing happens beyond the
				// toast shown by validateInput.
				if (!validateInput()) {
					return;
				}
				if (!isUpdate) {
					dismissAllowingStateLoss();
					// The move dialog opens in the parent fragment's child fragment manager and
					// gets the same groupInfo, which now holds the texts and colors.
					LiveAnnounceMoveDialog.newInstance(groupInfo).showAllowingLoss(getParentFragment().getChildFragmentManager(), null);
				} else {
					// Request body keys are id, style, txt, color, colors, top_position and
					// left_position, plus textColor for every style except 1, which sets no text
					// color.
					Map<String, Object> map = new HashMap<>();
					map.put("id", groupInfo.liveId);
					map.put("style", style);
					map.put("txt", groupInfo.txt);
					map.put("color", groupInfo.color);
					map.put("colors", groupInfo.colors);
					if (style != 1) {
						map.put("textColor", groupInfo.textColor);
					}
					map.put("top_position", groupInfo.top_position);
					map.put("left_position", groupInfo.left_position);
					String json = JSON.toJSONString(map);
					RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
					getApi()
							.modifyLiveNotice(body)
							.enqueue(new Tcallback<BaseEntity<String>>() {
								@Override
								public void onCallback(BaseEntity<String> data, int code) {
									// Only code 200 closes the dialog; for any other code it stays
									// open with the entered texts.
									if (code == 200) {
										ToastUtils.show(getActivity(), "公告栏修改成功");
										dismissAllowingStateLoss();
									}
								}
							}.acceptNullData(true));
				}
				break;
			case R.id.iv_change:
				// Cycles through the five palettes, e.g. index 4 becomes 5 and wraps to 0, and
				// then recolors the visible layout.
				if (++colorIndex >= gradientColors.length) {
					colorIndex = 0;
				}
				applyColors();
				break;
		}
	}

	/**
	 * Keeps the second field of style 1 centered while its trimmed text is at most 7 characters;
	 * e.g. "sale" stays centered and a 10-character line is left-aligned.
	 */
	@OnTextChanged(value = R.id.et_style2_2, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	void afterTextChanged(Editable editable) {
		if (editable.toString().trim().length() <= 7) {
			etStyle22.setGravity(Gravity.CENTER);
		} else {
			etStyle22.setGravity(Gravity.LEFT);
		}
	}

	/**
	 * Clears the list first, so texts from an earlier confirm do not pile up when confirm is
	 * pressed again.
	 */
	private void setTexts(String... texts) {
		textList.clear();
		for (String text : texts) {
			textList.add(text);
		}
	}

	/**
	 * Reads and trims the current style's fields, rejects the input if any field is empty, and
	 * only then checks for sensitive words. On success it writes the texts in field order into
	 * groupInfo.txt, e.g. style 2 with " a", "b ", "c" stores ["a", "b", "c"]. On failure
	 * groupInfo.txt keeps its earlier value.
	 */
	private boolean validateInput() {
		if (style == 1) {
			String text1 = etStyle21.getText().toString().trim();
			String text2 = etStyle22.getText().toString().trim();
			if (TextUtils.isEmpty(text1) || TextUtils.isEmpty(text2)) {
				ToastUtils.show(App.mContext, "文案不能为空");
				return false;
			}
			if (SensitiveWordsUtils.contains(text1) || SensitiveWordsUtils.contains(text2)) {
				ToastUtils.show(App.mContext, "文案不能包含非法词汇");
				return false;
			}
			setTexts(text1, text2);
		} else if (style == 2) {
			String text1 = etStyle31.getText().toString().trim();
			String text2 = etStyle32.getText().toString().trim();
			String text3 = etStyle33.getText().toString().trim();
			if (TextUtils.isEmpty(text1) || TextUtils.isEmpty(text2) || TextUtils.isEmpty(text3)) {
				ToastUtils.show(App.mContext, "文案不能为空");
				return false;
			}
			if (SensitiveWordsUtils.contains(text1) || SensitiveWordsUtils.contains(text2) || SensitiveWordsUtils.contains(text3)) {
				ToastUtils.show(App.mContext, "文案不能包含非法词汇");
				return false;
			}
			setTexts(text1, text2, text3);
		} else {
			String text1 = etStyle11.getText().toString().trim();
			String text2 = etStyle12.getText().toString().trim();
			String text3 = etStyle13.getText().toString().trim();
			String text4 = etStyle14.getText().toString().trim();
			String text5 = etStyle15.getText().toString().trim();
			if (TextUtils.isEmpty(text1) || TextUtils.isEmpty(text2) || TextUtils.isEmpty(text3) || TextUtils.isEmpty(text4) || TextUtils.isEmpty(text5)) {
				ToastUtils.show(App.mContext, "文案不能为空");
				return false;
			}
			if (SensitiveWordsUtils.contains(text1) || SensitiveWordsUtils.contains(text2) || SensitiveWordsUtils.contains(text3) || SensitiveWordsUtils.contains(text4) || SensitiveWordsUtils.contains(text5)) {
				ToastUtils.show(App.mContext, "文案不能包含非法词汇");
				return false;
			}
			setTexts(text1, text2, text3, text4, text5);
		}
		groupInfo.txt = textList.toArray(new String[textList.size()]);
		return true;
	}

	/**
	 * Derives every color from colorIndex: every branch stores the accent color in
	 * groupInfo.color. Style 1 tints clStyle2 with the solid color and sets no text color, while
	 * other styles give their layout a two-stop gradient and set groupInfo.textColor.
	 */
	private void applyColors() {
		String[] split = gradientColors[colorIndex].split(",");
		int[] itemColor = {Color.parseColor(split[0]), Color.parseColor(split[1])};
		groupInfo.color = accentColors[colorIndex];
		if (style == 1) {
			// The background is cast to GradientDrawable and changed in place, so the layout's
			// background must be that type.
			GradientDrawable drawable = (GradientDrawable) clStyle2.getBackground();
			drawable.setColor(Color.parseColor(solidColors[colorIndex]));
			groupInfo.colors = solidColors[colorIndex];
		} else if (style == 2) {
			GradientDrawable drawable = (GradientDrawable) clStyle3.getBackground();
			drawable.setColors(itemColor);
			groupInfo.textColor = textColors[colorIndex];
			// Only the second and third fields of style 2 and the first field of the default style
			// get the text color.
			applyTextColor(etStyle32, etStyle33);
			groupInfo.colors = gradientColors[colorIndex];
		} else {
			GradientDrawable drawable = (GradientDrawable) clStyle1.getBackground();
			drawable.setColors(itemColor);
			groupInfo.textColor = textColors[colorIndex];
			groupInfo.colors = gradientColors[colorIndex];
			applyTextColor(etStyle11);
		}
	}

	/**
	 * Reads groupInfo.textColor, so callers set it before calling.
	 */
	private void applyTextColor(EditText... editText) {
		for (EditText et : editText) {
			et.setTextColor(Color.parseColor(groupInfo.textColor));
		}
	}

	@OnEditorAction({R.id.et_style1_1, R.id.et_style1_2, R.id.et_style1_3, R.id.et_style1_4, R.id.et_style1_5, R.id.et_style2_1, R.id.et_style2_2, R.id.et_style3_1, R.id.et_style3_2, R.id.et_style3_3})
	boolean onEditorAction(KeyEvent event) {
		// IME actions deliver no key event
		if (event == null) {
			return false;
		}
		int keyCode = event.getKeyCode();
		// Returning true marks Enter as handled, so the field's default Enter handling is skipped;
		// other keys return false and keep their default handling.
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			return true;
		}
		return false;
	}
}
