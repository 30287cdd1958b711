/*
 * Static Android UI helpers: they restyle menu and bottom-navigation titles with the bundled font,
 * build a styled progress dialog and an app-settings intent, resolve theme attributes, hide the
 * keyboard and size a ListView to its rows. They keep no state and work only on the objects passed
 * in.
 */
package co.dalvevel.izmb.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.core.content.res.ResourcesCompat;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.StyledTypefaceSpan;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.ByteArrayOutputStream;

public class ViewUtils {

	public static void applyFontToMenu(Context context, Menu menu) {
		for (int i = 0; i < menu.size(); i++) {
			MenuItem menuItem = menu.getItem(i);
			SubMenu subMenu = menuItem.getSubMenu();
			// Only one level of submenu is walked, with sub-items styled before their parent;
			// items nested deeper keep their old title.
			if (subMenu != null && subMenu.size() > 0) {
				for (int j = 0; j < subMenu.size(); j++) {
					applyFontToMenuItem(context, subMenu.getItem(j));
				}
			}
			applyFontToMenuItem(context, menuItem);
		}
	}

	private static void applyFontToMenuItem(Context context, MenuItem mi) {
		// The font is looked up again for every item, and one span covers the whole title from
		// index 0 to its length.
		Typeface font = ResourcesCompat.getFont(context, R.font.iransansmobile);
		SpannableString mNewTitle = new SpannableString(mi.getTitle());
		mNewTitle.setSpan(new StyledTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		mi.setTitle(mNewTitle);
	}

	public static byte[] bitmapResourceToPng(Context context, int id) {
		ByteArrayOutputStream bao = new ByteArrayOutputStream();
		// If the resource cannot be decoded as a bitmap, decodeResource returns null and compress
		// throws; PNG ignores the quality value of 100.
		BitmapFactory.decodeResource(context.getResources(), id).compress(Bitmap.CompressFormat.PNG, 100, bao);
		return bao.toByteArray();
	}

	public static Intent buildAppSettingsIntent(Context context) {
		final Intent intent = new Intent();
		intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		// NEW_TASK lets the intent start from a non-activity context, and the "package:" URI
		// points the settings screen at this app.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		Uri uri = Uri.fromParts("package", context.getPackageName(), null);
		intent.setData(uri);
		return intent;
	}

	public static int getThemeAttributeValue(Context context, int attr) {
		TypedValue typedValue = new TypedValue();
		// References are followed to the final value; the boolean result is ignored, so a missing
		// attribute returns 0, and data is read as the raw value, such as a packed color int.
		context.getTheme().resolveAttribute(attr, typedValue, true);

		return typedValue.data;
	}

	public static ProgressDialog createFontProgressDialog(Context context, boolean cancelable, String msg) {
		Typeface font = ResourcesCompat.getFont(context, R.font.iransansmobile);
		
		SpannableString mNewTitle = new SpannableString(msg);
		mNewTitle.setSpan(new StyledTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.setCancelable(cancelable);
		progressDialog.setMessage(mNewTitle);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		return progressDialog;
	}

	public static void hideKeyboard(Context context, View view) {
		if (view == null)
			return;

		Object service = context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (service != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) service;
			// HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public static void setListHeightToContent(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		// Rows are measured with no height limit and summed; the list needs layout params already,
		// since their height is overwritten below.
		int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
		int totalHeight = 0;
		View view = null;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			// The previous row is passed back as the convert view, so recycling adapters build one
			// view; layout params are set only on that first view.
			view = listAdapter.getView(i, view, listView);
			if (i == 0)
				view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
			view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
			totalHeight += view.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// n rows have n-1 dividers: three 48 px rows with a 2 px divider give 144 + 4 = 148, and
		// Math.max keeps an empty adapter at 0.
		params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
		listView.requestLayout();
	}

	public static void applyFontToBottomNav(BottomNavigationView navigation) {
		Menu menu = navigation.getMenu();
		// The navigation view's own context is used, so callers need not pass one.
		applyFontToMenu(navigation.getContext(), menu);
	}
}
