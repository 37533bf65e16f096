/*
 * Null-tolerant string helpers that turn text into numbers with zero as the fallback, split
 * delimited text into string or number lists and join lists back, check and split email addresses,
 * and mask text with asterisks. The list parsers all go through strings(), so its splitting rules
 * decide which pieces numbersLong, numbersInt and doubles see. emailName repeats the scan done by
 * emails() and masks the name part with contentReplaceWithStar. Every method is static and no
 * state is kept between calls.
 */
package com.lib.util;

import android.text.TextUtils;
import android.util.Log;

import com.jaltato.l.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * String Tool. 把所有判断转换到非空的工具方法。<br>
 */
public class StringUtil extends com.jaltato.encryption.StringUtil {
	/** 邮箱前缀 */
	public static final String KEY_NAME = "emailName";

	/** 邮箱后缀 */
	public static final String KEY_SUFFIX = "emailSuffix";

	/**
	 * @see TextUtils#isEmpty(CharSequence)
	 */
	public static String string(String content) {
		// Null and "" both map to "", so callers can concatenate or compare the result without a
		// null check.
		return TextUtils.isEmpty(content) ? "" : content;
	}

	/**
	 * 获取字符串的大小。当字符串为NULL或””时，返回0。否则返回字符个数。<br>
	 */
	public static int size(String value) {
		return TextUtils.isEmpty(value) ? 0 : value.length();
	}

	/**
	 * 返回浮点类型的数值。<br>
	 */
	public static float numberFloat(String value) {
		// Null or empty input returns 0 without parsing, and text that fails to parse is logged
		// and also yields 0, so a result of 0 may come from either.
		float result = 0f;
		try {
			if (!TextUtils.isEmpty(value)) {
				result = Float.parseFloat(value);
			}
		} catch (Exception e) {
			e.printStackTrace();
			L.GL.e(e);
		}
		return result;
	}

	/**
	 * 返回双精度类型的数值。<br>
	 */
	public static double numberDouble(String value) {
		double result = 0;
		try {
			if (!TextUtils.isEmpty(value)) {
				result = Double.parseDouble(value);
			}
		} catch (Exception e) {
			e.printStackTrace();
			L.GL.e(e);
		}
		return result;
	}

	/**
	 * 返回整型类型的数值。<br>
	 */
	public static int numberInt(String value) {
		int result = 0;
		try {
			if (!TextUtils.isEmpty(value)) {
				// The fallback rules match numberFloat: "12.5", or a value beyond the int range,
				// throws inside parseInt and gives 0.
				result = Integer.parseInt(value);
			}
		} catch (Exception e) {
			e.printStackTrace();
			L.GL.e(e);
		}
		return result;
	}

	/**
	 * 返回长整型类型的数值。<br>
	 */
	public static long numberLong(String value) {
		long result = 0;
		try {
			if (!TextUtils.isEmpty(value)) {
				result = Long.parseLong(value);
			}
		} catch (Exception e) {
			e.printStackTrace();
			L.GL.e(e);
		}
		return result;
	}

	public static List<Long> numbersLong(String value, String divider, boolean ignoreEmpty) {
		List<String> strings = strings(value, divider, ignoreEmpty);
		List<Long> ids = new ArrayList<Long>();
		for (String string : strings) {
			try {
				// A bad piece adds 0 instead of being dropped, so the output keeps one entry per
				// split piece. With ignoreEmpty false, "1;;2" splits into "1", "" and "2", giving
				// [1, 0, 2].
				ids.add(Long.parseLong(string));
			} catch (Exception e) {
				ids.add(0L);
				e.printStackTrace();
				L.GL.e(e);
			}
		}
		return ids;
	}

	public static List<Integer> numbersInt(String value, String divider, boolean ignoreEmpty) {
		List<String> strings = strings(value, divider, ignoreEmpty);
		List<Integer> ids = new ArrayList<Integer>();
		for (String string : strings) {
			try {
				ids.add(Integer.parseInt(string));
			} catch (Exception e) {
				ids.add(0);
				e.printStackTrace();
				L.GL.e(e);
			}
		}
		return ids;
	}

	/**
	 * Description: 从格式化的字符串中分隔出字符串的数组。<br>
	 * @param format 格式化的字符串，例如”28;29”
	 * @param divider 分隔符，例如”;”
	 * @param ignoreEmpty 是否忽略空字符串的元素。为了兼容性，false：获取时会追加空字符串。否则不会获取
	 * @return 字符串列表。如果不存在则返回空列表。
	 */
	public static List<String> strings(String format, String divider, boolean ignoreEmpty) {
		List<String> strings = new ArrayList<String>();
		if (TextUtils.isEmpty(format)) {
			return strings;
		}

		// Pattern.quote makes the divider literal, so "^" or "." split on that character rather
		// than acting as regex. String.split drops trailing empty pieces, so "28;29;" gives two
		// elements even when ignoreEmpty is false, while ";28" keeps a leading "" in that case.
		String[] tempGroups = format.split(Pattern.quote(divider));
		for (String temp : tempGroups) {
			if (!ignoreEmpty || !TextUtils.isEmpty(temp)) {
				strings.add(temp);
			}
		}

		return strings;
	}

	/**
	 * Description: 从格式为xxx^xxx^xxx的字符串中获得Double的列表。<br>
	 * @param format 格式化的字符串，例如”xxx^xxx^xxx”。
	 * @param divider 分隔符，例如”^”
	 * @return 数值列表。如果不存在则返回null。
	 */
	public static List<Double> doubles(String format, String divider) {
		List<String> strings = strings(format, divider, true);
		int stringSize = (strings == null ? 0 : strings.size());
		List<Double> prices = null;
		// Unlike strings(), this returns null rather than an empty list when no non-empty piece
		// remains. Each piece goes through numberDouble, so "1.5^x" with "^" gives [1.5, 0.0].
		if (stringSize > 0) {
			prices = new ArrayList<Double>();
			for (int i = 0; i < stringSize; i++) {
				double price = StringUtil.numberDouble(strings.get(i));
				prices.add(price);
			}
		}
		return prices;
	}

	public static String stringListToString(List<String> items, String separator) {
		StringBuilder builder = new StringBuilder();
		if (items == null || items.isEmpty() || TextUtils.isEmpty(separator)) {
			return builder.toString();
		}

		for (String item : items) {
			builder.append(item);
			builder.append(separator);
		}
		// Every item is followed by the separator, so its last occurrence is always the trailing
		// copy and cutting from there removes only that copy. For example, ["a","b"] with ","
		// builds "a,b," and returns "a,b".
		int last = builder.lastIndexOf(separator);
		builder.delete(last, builder.length());
		return builder.toString();
	}

	public static String longListToString(List<Long> items, String separator) {
		StringBuilder builder = new StringBuilder();
		if (items == null || items.isEmpty() || TextUtils.isEmpty(separator)) {
			return builder.toString();
		}

		for (Long item : items) {
			builder.append(item);
			builder.append(separator);
		}
		int last = builder.lastIndexOf(separator);
		builder.delete(last, builder.length());
		return builder.toString();
	}

	//检查邮箱地址合法性
	public static boolean emails(String email){
		int flag = 0;
		int dianIndex = 0;
		for(int i = 0;i < email.length(); i++){
			if(email.charAt(i) == '.'){
				dianIndex = i + 1;
			}
			if(email.charAt(i) == '@'){
				flag = i + 1;
			}
		}
		if(flag == 0){
			Log.w("emails",email+": (请注意你的邮箱格式：@符号缺失");
			return false;
		}
		if((flag + 1) >= dianIndex){
			Log.w("emails",email + "请注意你的邮箱格式：@后面缺少 . 或@与 . 之间没有名字");
			return false;
		}
		if(email.substring(dianIndex,email.length()).equals("")){
			Log.w("emails",email + "请注意你的邮箱格式：.后面没有地址");
			return false;
		}
		Log.w("emails",email + "你的邮箱用户名为：" + email.substring(0, flag - 1));
		return true;
	}

	/**
	 * 返回一个将email分割的字符串
	 */
	public static HashMap<String, String> emailName(String email) {
		HashMap<String, String> emailMap = new HashMap<String, String>();
		int flag = 0;
		int dianIndex = 0;
		for (int i = 0; i < email.length(); i++) {
			if (email.charAt(i) == '.') {
				dianIndex = i + 1;
			}
			if (email.charAt(i) == '@') {
				flag = i + 1;
			}
		}
		if (flag == 0) {
			Log.w("emails", email + ": (请注意你的邮箱格式：@符号缺失");
			emailMap.put(KEY_NAME, contentReplaceWithStar(email));
			emailMap.put(KEY_SUFFIX, "");
			return emailMap;
		}
		if ((flag + 1) >= dianIndex) {
			Log.w("emails", email + "请注意你的邮箱格式：@后面缺少 . 或@与 . 之间没有名字");
			emailMap.put(KEY_NAME, contentReplaceWithStar(email));
			emailMap.put(KEY_SUFFIX, "");
			return emailMap;
		}
		if (email.substring(dianIndex, email.length()).equals("")) {
			Log.w("emails", email + "请注意你的邮箱格式：.后面没有地址");
			emailMap.put(KEY_NAME, contentReplaceWithStar(email));
			emailMap.put(KEY_SUFFIX, "");
			return emailMap;
		}
		String name = email.substring(0, flag - 1);
		Log.w("emails", email + "你的邮箱用户名为：" + name);
		emailMap.put(KEY_NAME, contentReplaceWithStar(name));
		emailMap.put(KEY_SUFFIX, email.substring(name.length()));

		Log.w("emails", email + "你的邮箱用户名处理过后为：" + contentReplaceWithStar(name));
		Log.w("emails", email + "你的邮箱后缀为：" + email.substring(name.length()));
		return emailMap;
	}

	/**
	 * 从字符串的后面一个字符开始截取字符串，前面用*代替
	 */
	public static String contentReplaceNameWithStar(String content) {
		// Keeps only the last character behind a single star: "abc" becomes "*c", while null, ""
		// or a single character all give "*".
		if (content == null) {
			content = "";
		}
		int len = content.length();
		String newContent = "*";
		if (len > 1) {
			newContent = "*" + content.substring(len - 1, len);
		}
		return newContent;
	}

	/**
	 * 按字符串长度把中间部分的字符替换为*
	 */
	public static String contentReplaceWithStar(String content) {
		// Each branch uses a lookbehind/lookahead pair, so every word character with the required
		// count of word characters on both sides becomes '*'. For example, "abcd" gives "a**d",
		// "ab" gives "*b", eight characters keep two on each side and ten keep three. Characters
		// that \w does not match, such as '.', are never replaced, and the counts only span runs
		// of word characters.
		String newContent = "";
		if (content == null) {
			content = "";
		}
		int len = content.length();
		if (len <= 1) {
			newContent = "*";
		} else if (len == 2) {
			newContent = replaceAction(content, "(?<=\\w{0})\\w(?=\\w{1})");
		} else if (len >= 3 && len <= 6) {
			newContent = replaceAction(content, "(?<=\\w{1})\\w(?=\\w{1})");
		} else if (len == 7) {
			newContent = replaceAction(content, "(?<=\\w{1})\\w(?=\\w{2})");
		} else if (len == 8) {
			newContent = replaceAction(content, "(?<=\\w{2})\\w(?=\\w{2})");
		} else if (len == 9) {
			newContent = replaceAction(content, "(?<=\\w{2})\\w(?=\\w{3})");
		} else if (len == 10) {
			newContent = replaceAction(content, "(?<=\\w{3})\\w(?=\\w{3})");
		} else if (len >= 11) { //一种规则就可以。因为其它长度的已经处理掉了。
			// For 11 or more characters, the middle len - 7 characters become exactly four stars,
			// keeping three in front and four behind: "abcdefghijkl" gives "abc****ijkl". The
			// pattern must span the whole input, so if any character is not a word character
			// nothing matches and the input comes back unchanged.
			newContent = content.replaceAll("(\\w{3})\\w{" + (len - 7) + "}(\\w{4})", "$1****$2");
		}
		return newContent;
	}

	/**把匹配到的字符串转换为*符号。使用正则表达式*/
	private static String replaceAction(String content, String regex) {
		return content.replaceAll(regex, "*");
	}

}
