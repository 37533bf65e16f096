/*
 * Static Android helpers for click debouncing, showing and hiding the soft keyboard, the
 * clipboard, media-scan and dialer intents, email, number and password checks, password hashing,
 * conversions between boxed, primitive and string lists, URL parameter appending, and density and
 * byte-size formatting. Only the click debouncer keeps state. It uses two static fields shared by
 * every caller, and these are read and written without synchronization. toogleKeybord hands
 * closing to closeKeybord, and the other methods are independent of each other.
 */
package com.lib.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jaltato.encryption.Constant;
import com.jaltato.encryption.MD5Util;
import com.jaltato.l.L;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Util {
	/** 商家后台密码验证正则表达式 */
	private static final Pattern BUSINESS_PATTERN_PASSWORD[] = {
			Pattern.compile("\\d+"),
			Pattern.compile("[a-zA-Z]+"),
			Pattern.compile("[^0-9a-zA-Z]+") };

	/** 上一次点击的ID */
	private static int lastClickId = 0;

	/** 上一次点击的时间 */
	private static long lastClickTime = 0;
	
	public static boolean isFastClick(int id){
		// Uses a 200 ms window.
		return isFastClick(id,200);
	}

	/**
	 * 判断是否是快速的点击。<br>
	 */
	public static boolean isFastClick(int id, long delay) {
		// A click is fast only when the same id comes twice in a row within delay ms. Matching
		// resets lastClickId to 0, so a third click always passes. With delay 200, id 5 at 0 ms
		// gives false, id 5 at 100 ms gives true (lastClickTime stays 0), and id 5 at 150 ms gives
		// false again. A true result returns before lastClickTime is updated.
		long time = System.currentTimeMillis();
		if (id == lastClickId) {
			lastClickId = 0;
			if (time - lastClickTime < delay) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");
				L.GL.w("you click too fast!!!, time:%s, lastTime:%s, duration：%d", sdf.format(new Date(time)),
						sdf.format(new Date(lastClickTime)), delay);
				return true;
			}
		} else {
			lastClickId = id;
		}
		lastClickTime = time;
		return false;
	}

	public static void closeKeybord(Context context) {
		if (context == null) {
			return;
		}

		// The context must be an Activity because of the cast below. Hiding happens only when some
		// view has focus and holds a window token; otherwise nothing is done.
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

		View view = ((Activity)context).getCurrentFocus();
		if (view != null) {
			IBinder token = view.getWindowToken();
			if (imm != null && token != null) {
				imm.hideSoftInputFromWindow(token, 0);
			}
		}
	}


	public static void openKeybord(Context context, View view) {
		if (context == null) {
			return;
		}

		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Asks the input method to show input for the given view, and also toggles it with a
		// forced-show flag.
		imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
	}
	/**显示/隐藏键盘*/
	public static void toogleKeybord(Context context,boolean open) {
		if (context == null) {
			return;
		}

		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if(open){
			// Opening needs a focused view in the Activity, and with no focus nothing is shown.
			// Closing is passed to closeKeybord.
			View view = ((Activity)context).getCurrentFocus();
			if (view != null) {
				imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
			}
		}else{
			closeKeybord(context);
		}
	}

	/**把文本复制到剪贴板。*/
	public static void copyToClipboard(Context context, String text) {
		if (context == null) {
			return;
		}

		if (TextUtils.isEmpty(text)) {
			return;
		}
		ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clip label is empty and only the text is stored, replacing the current primary clip.
		ClipData clip = ClipData.newPlainText("", text);
		manager.setPrimaryClip(clip);
	}

	public static void notifyFolderUpdate(Context context, File file) {
		// Broadcasts a media-scanner request for the file's URI so the system media index picks up
		// the new or changed file.
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri uri = Uri.fromFile(file);
		intent.setData(uri);
		context.sendBroadcast(intent);
	}
	
	/**判断email是否正确*/
	public static boolean isEmailNew(String email){
		if(email == null)return false;
		String str="^([a-zA-Z0-9_\\-\\.\\+]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
		Pattern p = Pattern.compile(str);
		Matcher m = p.matcher(email);
		return m.matches();
	}
	
	/**判断是否为数字*/
	public static boolean isNumeric(String str){
		// Requires one or more ASCII digits and nothing else: "123" is true, while "", "-1" and
		// "1.0" are false. The argument must be non-null.
		Pattern pattern = Pattern.compile("[0-9]+");
		return pattern.matcher(str).matches();

	}
	
	/**密码应至少包含以下三种中的2种
	 * （1）数字
	 * （2）字母
	 * （3）符号
	 * @param password
	 * @return
	 */
	public static boolean isBusinessPasswordValid (String password) {
		int count=0;
		// The three patterns are disjoint classes (digits, ASCII letters, anything else), and
		// find() needs one occurrence of each class. So "abc123" counts 2 and passes, "abc_"
		// counts 2 and passes, and "abcdef" counts 1 and fails.
		for (Pattern p : BUSINESS_PATTERN_PASSWORD) {
			Matcher matcher = p.matcher(password);
			if (matcher.find()) {
				count++;
			}
		}
		boolean hasleft2 = false;
		if (count>=2) {
			hasleft2=true;
		}
		return hasleft2;
	}
	public static void showSoftInputFromWindow(Activity activity,EditText editText){
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);  
		editText.requestFocus();  
		// Focus is requested first, and then the window's soft input mode is set to keep the
		// keyboard visible.
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}
	
	/**是否为小米手机*/
	public static boolean isMIUI(){
		String manufacturer = Build.MANUFACTURER;
		L.GL.d("manufacturer %s", manufacturer);
		// Compares the build's manufacturer string with one fixed value, ignoring case.
		if ("xiaomi".equalsIgnoreCase(manufacturer)) {
			return true;
		}
		return false;
	}
	
	public static String encryPassword(String password) {
		String md5 = "";
		try {
			// The password's UTF-8 bytes go to MD5Util.encrypt and the result is hex-encoded. If
			// UTF-8 is reported unsupported, the empty string is returned.
			md5 = com.jaltato.encryption.StringUtil.byteToHexString(MD5Util.encrypt(password.getBytes(Constant.Charset.UTF_8)), false);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return md5;
	}
	/** 将List<Integer>式的参数转化为List<String>，用于发送接口 */
	public static List<String> convertListIntToString(List<Integer> list) {	
		if(list==null || list.isEmpty()){
			// Null or empty input returns Collections.emptyList(), which is immutable, so callers
			// must not add to the result in that case.
			return Collections.emptyList();
		}
		List<String> params = new ArrayList<String>(list.size());
		for (Integer id : list) {
			params.add(String.valueOf(id));
		}
		return params;
	}
	
	/** 将List<Long>式的参数转化为List<String>，用于发送接口 */
	public static List<String> convertListLongToString(List<Long> list) {	
		if(list==null || list.isEmpty()){
			return Collections.emptyList();
		}
		List<String> params = new ArrayList<String>(list.size());
		for (Long id : list) {
			params.add(String.valueOf(id));
		}
		return params;
	}
	
	public static List<Long> boxedLongArray(long[] unboxed){
		if(unboxed==null){
			// Only null gives the immutable empty list; an empty array gives a new, mutable, empty
			// ArrayList.
			return Collections.emptyList();
		}
		List<Long> boxedList = new ArrayList<Long>(unboxed.length);
		for (long current : unboxed) {
			Long item = Long.valueOf(current);
			boxedList.add(item);
		}
		return boxedList;
	}
	
	public static long[] unBoxedLongArray(Long[] boxedArray){
		if(boxedArray==null || boxedArray.length==0){
			return new long[0];
		}
		long[] unboxed = new long[boxedArray.length];
		for (int i = 0; i < boxedArray.length; i++) {
			// Auto-unboxing needs every element to be non-null.
			unboxed[i] = boxedArray[i];
		}
		return unboxed;
	}
	
	public static long[] unBoxedLongList(List<Long> boxedList){
		if(boxedList==null || boxedList.isEmpty()){
			return new long[0];
		}
		long[] unboxed = new long[boxedList.size()];
		for (int i = 0; i < boxedList.size(); i++) {
			unboxed[i] = boxedList.get(i);
		}
		return unboxed;
	}

	/**打开拨号界面并填入电话号码。
	 * @param phoneNumber 电话号码。
	 */
	public static void callPhone(Context context, String phoneNumber) {
		if(TextUtils.isEmpty(phoneNumber)){
			L.GL.logW("The phone number is empty!!!");
			return;
		}
		final String action = Intent.ACTION_DIAL;
		// ACTION_DIAL opens the dialer with the number filled in but does not place the call.
		// Uri.fromParts takes the number as given, without parsing it as a URI.
		final Intent actionIntent = new Intent(action,Uri.fromParts("tel", phoneNumber, null));
		context.startActivity(actionIntent);
	}

	/**
	 * 添加key：value到url，在url里没有"key="才会生效。例如：http://www.baidu.com?key=value
	 * @param key 是“?”或者“&”后面的内容的键。
	 * @param value 是“?”或者“&”后面的内容的值。
	 */
	public static String addParameterToUrl(String url, String key, String value){
		if(TextUtils.isEmpty(url)){
			L.GL.e("url is empty???");
			return url;
		}
		if(TextUtils.isEmpty(key)){
			L.GL.e("key is empty???");
			return url;
		}

		// The whole URL is searched for the key followed by '=', and if it is found the URL is
		// returned unchanged.
		if(url.contains(key+"=")){
			L.GL.w("url %s already contains key %s", url, key);
			return url;
		}

		StringBuilder builder = new StringBuilder(url);
		if(!url.contains("?")){
			builder.append("?");
		}
		if(url.contains("=")){
			builder.append("&");
		}

		builder.append(key).append("=").append(value);
		return builder.toString();
	}

	/**
	 * 这个方法打印当前机器的屏幕当前模式，ldpi, mdpi, hdpi, xhdpi, xxhdpi, xxxhdpi
     * @return DENSITY_LOW=ldpi, DENSITY_MEDIUM=mdpi, DENSITY_HIGH=hdpi, DENSITY_XHIGH=xhdpi,  DENSITY_XXHIGH=xxhdpi,DENSITY_XXXHIGH=xxxhdpi
     */
	public static int getScreenDpi(Context context){
		L.GL.logI("ldpi ~120, mdpi ~160, hdpi ~240, xhdpi ~320, xxhdpi ~480, xxxhdpi ~640");
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		L.GL.i("density %f, densityDpi %d", metrics.density, metrics.densityDpi);
		// Returns densityDpi after logging it together with the scale factor.
		return metrics.densityDpi;
	}

	public static String getFormatSize(double size){
		// Divides by 1024 step by step and stops at the first unit whose value stays below 1 at
		// the next step. A size of 0 returns "", and a size below 1024 prints the raw double, so
		// 512 gives "512.0Byte". A size of 1536 gives kb = 1.5, shown as "1.50KB".
		double kb = size/1024;
		if(kb==0){
			return "";
		}
		if(kb<1){
			return size+"Byte";
		}else{
			double mb = kb/1024;
			if(mb<1){
				// Building the BigDecimal from Double.toString starts from the double's short
				// decimal form, then rounds half-up to two places.
				BigDecimal bd = new BigDecimal(Double.toString(kb)).setScale(2, BigDecimal.ROUND_HALF_UP);
				return bd.toPlainString()+"KB";
			}else{
				double gb = mb/1024;
				if(gb<1){
					BigDecimal bd = new BigDecimal(Double.toString(mb)).setScale(2, BigDecimal.ROUND_HALF_UP);
					return bd.toPlainString()+"MB";
				}else{
					double tb = gb/1024;
					if(tb<1){
						BigDecimal bd = new BigDecimal(Double.toString(gb)).setScale(2, BigDecimal.ROUND_HALF_UP);
						return bd.toPlainString()+"GB";
					}else{
						BigDecimal bd = new BigDecimal(tb).setScale(2, BigDecimal.ROUND_HALF_UP);
						return bd.toPlainString()+"TB";
					}
				}
			}
		}
	}
}
