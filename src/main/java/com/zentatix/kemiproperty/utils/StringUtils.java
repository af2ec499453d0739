/*
 * Static helpers for strings, number and code lookups, stream reading, URL coding and map
 * distance. The first group checks for blank text, splits text on a literal separator into string
 * or integer arrays, escapes and replaces text, and measures display width. The second group pairs
 * public static arrays with lookups: most *2Int methods search a table and return the 1-based
 * position, or 0 when nothing matches, and the matching *2String methods index back with i-1. The
 * class keeps no state beyond these arrays, so calls may come in any order.
 */
package com.zentatix.kemiproperty.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtils {

	/**
	 * Zero-length array that split returns for "" input; having no slots, one instance can be
	 * shared by every caller.
	 */
	public static final String[] EMPTY_STRING = new String[0];

	/**
	 * Only space, tab, CR and LF count as blank, so "\t \n" is blank but a string holding a form
	 * feed or a non-breaking space is not.
	 */
	public static boolean isBlank(String str) {
		if ((str == null) || ("".equals(str)))
			return true;
		for (int i = 0; i < str.length(); i++) {
			if ((str.charAt(i) != ' ') && (str.charAt(i) != '\t')
					&& (str.charAt(i) != '\r')
					&& (str.charAt(i) != '\n'))
				return false;
		}
		return true;
	}

	public static boolean isNotBlank(String str) {
		return !isBlank(str);
	}

	/**
	 * Blank input is replaced too, so "  " yields defaultStr; the one-argument overload below
	 * replaces only null.
	 */
	public static String getNotNull(String str, String defaultStr) {
		if (isBlank(str))
			return defaultStr;
		return str;
	}

	public static String trim(String str) {
		// Null and all-blank input give "" rather than null.
		if (isBlank(str))
			return "";
		return str.trim();
	}

	/**
	 * The separator is matched literally, not as a regex, and empty pieces are dropped:
	 * split("a,,b,", ",") gives ["a","b"].
	 */
	public static String[] split(String str, String separator) {
		if (str == null)
			return null;
		if (str.equals(""))
			return EMPTY_STRING;
		if ((separator == null) || ("".equals(separator))) {
			return new String[] { str };
		}
		ArrayList<String> parts = new ArrayList<String>();
		int start = 0;
		int end = str.indexOf(separator, start);
		while (end != -1) {
			// Skips the empty piece made by a leading separator or by two adjacent separators.
			if (end > start)
				parts.add(str.substring(start, end));
			// Jumps past the whole separator so that a multi-character separator such as "}," is
			// never matched twice.
			start = end + separator.length();
			end = str.indexOf(separator, start);
		}
		if (start < str.length())
			parts.add(str.substring(start));
		return parts.toArray(new String[parts
				.size()]);
	}

	/**
	 * With ignoreCase, CASE_INSENSITIVE alone folds only ASCII letters.
	 */
	public static String replaceString(String str,
			String regex, String replacement, boolean ignoreCase) {
		Pattern pattern = null;
		// Both the pattern and the replacement follow regex rules, so "$" or "\\" in the
		// replacement need escaping.
		if (ignoreCase)
			pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
		else
			pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(str);
		return matcher.replaceAll(replacement);
	}

	/**
	 * Changes the caller's buffer in place and removes at most one trailing char: "a,," with ','
	 * leaves "a,".
	 */
	public static String trimTail(StringBuffer buffer,
			char tail) {
		if ((buffer.length() > 0)
				&& (buffer.charAt(buffer.length() - 1) == tail))
			buffer.deleteCharAt(buffer.length() - 1);
		return buffer.toString();
	}

	/**
	 * Unlike split, "" and a missing separator give null. Each piece goes through
	 * Integer.parseInt, so "1, 2" throws NumberFormatException on " 2", while "1,,2" gives [1,2].
	 */
	public static Integer[] splitInt(String str, String separator) {
		if (str == null)
			return null;
		if (str.equals(""))
			return null;
		if ((separator == null) || ("".equals(separator))) {
			return null;
		}
		ArrayList<Integer> numbers = new ArrayList<Integer>();
		int i = 0;
		int start = 0;
		int end = str.indexOf(separator, start);
		while (end != -1) {
			if (end > start)
				numbers.add(Integer.parseInt(
						str.substring(start, end)));
			start = end + separator.length();
			end = str.indexOf(separator, start);
		}
		if (start < str.length())
			numbers.add(Integer.parseInt(str
					.substring(start)));
		Integer[] result = new Integer[numbers.size()];
		for (i = 0; i < numbers.size(); i++)
			result[i] = numbers.get(i);
		return result;
	}

	/**
	 * Backslash-escapes quotes, slash, backslash and five control chars so the text can sit inside
	 * a quoted literal: a"b/c becomes a\"b\/c. Other chars, other control chars included, are
	 * copied unchanged.
	 */
	public static String StringToString(String str) {
		int c_len = str.length();
		StringBuilder sBuilder = new StringBuilder();
		for (int i = 0; i < c_len; i++) {
			char c = str.toCharArray()[i];
			switch (c) {
			case '/':
				sBuilder.append("\\/");
				break;
			case '"':
				sBuilder.append("\\\"");
				break;
			case '\'':
				sBuilder.append("\\'");
				break;
			case '\\':
				sBuilder.append("\\\\");
				break;
			case '\b':
				sBuilder.append("\\b");
				break;
			case '\f':
				sBuilder.append("\\f");
				break;
			case '\n':
				sBuilder.append("\\n");
				break;
			case '\r':
				sBuilder.append("\\r");
				break;
			case '\t':
				sBuilder.append("\\t");
				break;
			default:
				sBuilder.append(c);
			}
		}
		return sBuilder.toString();
	}

	/**
	 * Puts the separator between items with none after the last one, so ["a","b"] with "," gives
	 * "a,b"; an empty list gives "".
	 */
	public static String listToString(ArrayList<String> list,
			String separator) {
		String str = "";
		int size = list.size();

		if (size > 0) {
			for (int i = 0; i < size; i++) {
				if (i == size - 1)
					str = str + list.get(i).toString();
				else
					str = str + list.get(i).toString()
							+ separator;
			}
		}else
			str = "";
		return str;
	}

	/**
	 * Expects a bracketed list of flat objects at least two chars long, such as [{"a":1},{"b":2}],
	 * and turns each object into a map of key to value.toString().
	 */
	public static ArrayList<Object> strToList(String str) {
		ArrayList<Object> list = new ArrayList<Object>();
		// Removes the outer brackets; the text is then split on "}," because split drops the
		// separator.
		String body = str.substring(1, str.length() - 1);
		String[] items = split(body, "},");
		int count = items.length;

		for (int i = 0; i < count; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			try {
				JSONObject jsonObject;
				// Only the last piece keeps its closing brace, so the others get it back here:
				// {"a":1 becomes {"a":1}.
				if (!items[i].endsWith("}"))
					jsonObject = new JSONObject(items[i] + "}");
				else
					jsonObject = new JSONObject(items[i]);
				Iterator<String> keys = jsonObject.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					map.put(key, jsonObject.get(
							key).toString());
				}
				list.add(map);
			} catch (JSONException e) {
				// On a parse error the maps gathered so far are dropped and only the marker string
				// is kept; the loop goes on, so objects after it that parse are added after the
				// marker.
				list.clear();
				list.add(0, "Exception");
			}
		}
		return list;
	}

	/**
	 * Reads to the end of the stream and closes neither the stream nor the reader, so the caller
	 * still owns them.
	 */
	public static String toString(InputStream in)
			throws IOException {
		StringBuffer buffer = new StringBuffer();
		char[] chars = new char[1024];
		int count;
		// Decoded with the platform charset through one reader, so a multi-byte char split across
		// two reads stays whole.
		InputStreamReader reader = new InputStreamReader(in);
		while ((count = reader.read(chars)) != -1)
			buffer.append(chars, 0, count);
		return buffer.toString();
	}

	/**
	 * Only chars whose code lies between 19968 and 40891 are percent-encoded, using the platform
	 * charset of the one-argument URLEncoder.encode. Each replaceFirst hits the next raw copy of
	 * the char, because earlier copies are already %XX text outside that range.
	 */
	public static String encodeUrl(String str) {
		if (isBlank(str))
			return str;
		char[] chars = str.toCharArray();
		for (int i = 0; i < chars.length; i++)
			if ((chars[i] >= 19968) && (chars[i] <= 40891))
				str = str.replaceFirst(
						String.valueOf(chars[i]),
						URLEncoder.encode(String.valueOf(chars[i])));
		return str;
	}

	/**
	 * Chars 1 to 126 count as half a unit and all others as one; the total is rounded half up, so
	 * "abc" gives 2 and "abcd" gives 2.
	 */
	public static long calculateLength(CharSequence text) {
		double length = 0.0D;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if ((c > 0) && (c < 0x7F))
				length += 0.5D;
			else
				length += 1.0D;
		}
		return Math.round(length);
	}

	/**
	 * Only an exact match gives 1; any other text, "" included, gives 2, and sex2String maps 1
	 * back.
	 */
	public static int sex2Int(String str) {
		if(str.equals("男")){
			return 1;
		}else{
			return 2;
		}
	}
	/**
	 * The literal maps to 0 and anything else to 1, the same codes that boolean2String reads.
	 */
	public static int boolean2Int(String str) {
		if(str.equals("是")){
			return 0;
		}else{
			return 1;
		}
	}
	public static int appResVPNType2Int(String str) {
		if(str.equals("add")){
			return 0;
		}else if(str.equals("del")){
			return 1;
		}else{
			return 2;
		}
	}
	/**
	 * Gives 3 or 4, values outside the 0 to 2 range of appResVPNType2Int.
	 */
	public static int appResZCWType2Int(String str) {
		if(str.equals("add")){
			return 3;
		}else{
			return 4;
		}
	}
	/**
	 * The codes are the positions of these labels in operateType, and operateType2String reverses
	 * them.
	 */
	public static int operateType2Int(String str) {
		if(str.equals("添加")){
			return 0;
		}else if(str.equals("删除")){
			return 1;
		}else{
			return 2;
		}
	}
	/**
	 * Any value that is not matched, "" included, falls through to the last label.
	 */
	public static String ApprovalType2String(String str) {
		if(str.equals("begin")){
			return "起草";
		}else if(str.equals("true")){
			return "通过";
		}else if(str.equals("false")){
			return "拒绝";
		}else{
			return "归档";
		}
	}
	public static String sex[]={"男","女"};
	/**
	 * Only 1 gives the first label; 0 and every other value give the second.
	 */
	public static String sex2String(int i){
		if(i==1){
			return "男";
		}
		return "女";
	}
	public static String isYesOrNo[]={"是","否"};
	public static String appResAccType[]={"add","del","rec","add","rec"};
	public static String boolean2String(int i){
		if(i==0){
			return "是";
		}
		return "否";
	}
	public static String operateType[]={"添加","删除","解挂"};
	/**
	 * Codes 0 to 2 follow the order of operateType; 3 repeats the label for 0, and any other value
	 * gets the label for 2.
	 */
	public static String operateType2String(int i){
		if(i==0){
			return "添加";
		}else if(i==1){
			return "删除";
		}else if(i==2){
			return "解挂";
		}else if(i==3){
			return "添加";
		}
		return "解挂";
	}
	public static String workStatus[]={"未提交","审批中","已关闭","已恢复","已退回","待确认","已完成"};
	/**
	 * Parallel to workStatus, and the IDs have gaps, so workStatus2String searches for the ID
	 * instead of indexing: 3 gives workStatus[2], and an unknown ID gives "".
	 */
	public static int workStatusId[]={0,1,3,4,7,8,9};
	public static String workStatus2String(int i){
		String workStatusStr="";
		for(int j=0;j<workStatusId.length;j++){
			if(i==workStatusId[j]){
				workStatusStr=workStatus[j];
			}
		}
		return workStatusStr;
	}

	public static String week[]={"星期一","星期二","星期三","星期四","星期五","星期六","星期日"};
	public static String weekNum[]={"2","3","4","5","6","7","1"};
	/**
	 * Returns the 1-based position in week, so the first entry gives 1 rather than its weekNum
	 * value "2"; no match gives 0.
	 */
	public static int week2Int(String str){
		int result=0;
		for(int i=0;i<week.length;i++){
			if(week[i].equals(str)){
				result=i+1;
				break;
			}
		}
		return result;
	}
	public static String province[]={"北京","上海","天津","重庆","河北","山西","内蒙古","辽宁","吉林","黑龙江","江苏","浙江","安徽","福建","江西","山东","河南","湖北","湖南","广东","广西","海南","四川","贵州","云南","西藏","陕西","甘肃","宁夏","青海","新疆"};
	/**
	 * No match gives 0, which province2String cannot take back because it reads index i-1, so only
	 * 1 to 31 are valid there.
	 */
	public static int province2Int(String str){
		int result=0;
		for(int i=0;i<province.length;i++){
			if(province[i].equals(str)){
				result=i+1;
				break;
			}
		}
		return result;
	}
	public static String province2String(int i){
		return province[i-1];
	}
	public static String shoeMaleNum[]={"38/US 5.5","38.5/US 6","39/US 6.5","40/US 7","40.5/US 7.5","41/US 8","42/US 8.5","42.5/US 9","43/US 9.5","44/US 10","44.5/US 10.5","45/US 11","45.5/US 11.5","46/US 12","47.5/US 13","48.5/US 14","49.5/US 15"};
	/**
	 * "40/US 7" gives 4, and shoeMale2String(4) returns the same string.
	 */
	public static int shoeMale2Int(String str){
		int result=0;
		for(int i=0;i<shoeMaleNum.length;i++){
			if(shoeMaleNum[i].equals(str)){
				result=i+1;
				break;
			}
		}
		return result;
	}
	public static String shoeMale2String(int i){
		return shoeMaleNum[i-1];
	}
	public static String shoeFemaleNum[]={"35.5/US 5","36/US 5.5","36.5/US 6","37.5/US 6.5","38/US 7","38.5/US 7.5","39/US 8","40/US 8.5","40.5/US 9","41/US 9.5","42/US 10","42.5/US 10.5","43/US 11","44/US 11.5","44.5/US 12"};
	public static int shoeFemale2Int(String str){
		int result=0;
		for(int i=0;i<shoeFemaleNum.length;i++){
			if(shoeFemaleNum[i].equals(str)){
				result=i+1;
				break;
			}
		}
		return result;
	}
	public static String shoeFemale2String(int i){
		return shoeFemaleNum[i-1];
	}
	public static String position[]={"100","200","300","400","500"};
	/**
	 * Unlike the other lookups this one is 0-based, so a miss also gives 0, the same as "100".
	 */
	public static int position2Int(String str){
		int result=0;
		for(int i=0;i<position.length;i++){
			if(position[i].equals(str)){
				result=i;
				break;
			}
		}
		return result;
	}
	public static String position2String(int i){
		return position[i];
	}

    // URL编码
    public static String getEncoderUTF8XMLString(String xml) 
    { 
      StringBuffer sb = new StringBuffer(); 
      sb.append( xml ); 
      String xmString = ""; 
      String xmlUTF8=""; 
      try {
         // The UTF-8 bytes are decoded again with the platform charset, which keeps the text
         // unchanged only when that charset is UTF-8. URLEncoder then form-encodes it, so a space
         // becomes "+".
         xmString = new String(sb.toString().getBytes("UTF-8")); 
         xmlUTF8 = URLEncoder.encode(xmString, "UTF-8"); 
       } catch (UnsupportedEncodingException e) {
    	   // Every Java platform supports UTF-8, so this branch and its "" result do not occur in
    	   // practice.
    	   e.printStackTrace() ;
    	   } 
      
      return xmlUTF8;
    }
    // URL解码
    public static String getDecoderUTF8XMLString(String xml) 
    { 
      StringBuffer sb = new StringBuffer(); sb.append(xml); 
      String xmString = ""; String xmlUTF8=""; 
      try {
    	  // URLDecoder.decode throws IllegalArgumentException on a bad percent sequence such as
    	  // "%G1"; that exception is not caught here.
    	  xmString = new String(sb.toString().getBytes("UTF-8")); 
    	  xmlUTF8 = URLDecoder.decode(xmString, "UTF-8"); 
      } catch (UnsupportedEncodingException e) {
    	  e.printStackTrace(); 
      } 
      return xmlUTF8; 
    }
    // **********************************************************************************************
    // 根据经纬度，计算2个经纬度之间的距离
    public static double distance(double lng1,double lat1,double lng2,double lat2) {
    	double EARTH_RADIUS = 6378137.0;    
        double radLat1 = (lat1 * Math.PI / 180.0);    
        double radLat2 = (lat2 * Math.PI / 180.0);    
        double a = radLat1 - radLat2;      
        double b = (lng1 - lng2) * Math.PI / 180.0;    
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) +    
         Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(b/2),2)));    
         s = s * EARTH_RADIUS;    
        
        return s;
	}
    //返回是否包含数字 
    public static boolean  isHasNum(String str){
    	boolean result=false; 
    	for(int i=0;i<str.length();i++){
    		// Character.isDigit also accepts non-ASCII digits such as fullwidth ones.
    		if(Character.isDigit(str.charAt(i))){ 
    			result= true; break;
    		}
    	}
    	return result;
    }
    //返回是否包含字母
    public static boolean isHasLetter(String str){
    	char c;
    	boolean b=false;
    	for(int i=0;i<str.length();i++){
    	c=str.charAt(i);
    	// Only ASCII letters count here, unlike the Unicode-aware digit check above.
    	if((c>='A'&&c<='Z')||(c>='a'&&c<='z')){
    	b= true;
    	break;
    	}
    	}
    	return b;
    	}
    //返回是否包含特殊符号
    public static boolean isHasSymbol(String str){
    	// Only these ten symbols count; others such as "-" or "_" do not.
    	String str_1[]={"!","@","#","$","%","^","&","*","(",")"};
    	boolean b=false;
    	for(int i=0;i<str_1.length;i++){
    	if(str.contains(str_1[i])){
    	b= true;
    	break;
    	}
    	}
    	return b;
    	}
    
    public static String convertHtml(String originalString){
    	// Matches entities written with the fullwidth ampersand U+FF06, not "&". "&quot;" becomes
    	// a single quote.
    	String result = originalString.replaceAll("\uff06nbsp;", " ");
    	result = result.replaceAll("\uff06amp;", "&");
    	result = result.replaceAll("\uff06quot;", "'");
    	result = result.replaceAll("\uff06lt;", "<");
    	result = result.replaceAll("\uff06gt;", ">");
    	return result;
    	}
    /**
     * Only null is replaced, so "  " is returned as it is.
     */
    public static String getNotNull(String str){
        if(str==null) return "";
        return str;
    }
}
