/*
 * Turns speech-recognition JSON result strings into display text. Each static method parses its
 * input as one JSON object and walks its nested arrays. extractText joins the first candidate of
 * every item. The two recognition variants list every candidate with localized labels and stop at
 * a "nomatch" entry. extractTranslation returns either an error message or one field of a nested
 * translation object. Parse failures are printed and return whatever text was gathered so far, and
 * the recognition variants append the no-match string after it; no state is kept between calls.
 */
package com.common.base.util.speech;

import com.common.base.R;
import com.common.base.app.SessionStore;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonResultParser {
    /**
     * For each element of the top-level array, takes the first object of its inner array and
     * appends its string field, with no separator between items. If parsing fails, the text built
     * up to that point is returned, so malformed input yields at worst an empty string.
     */
    public static String extractText(String json) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONArray items = new JSONObject(tokener).getJSONArray("");

            for (int i = 0; i < items.length(); ++i) {
                JSONObject obj = items.getJSONObject(i);
                // Only index 0 of the inner array is read, so any later alternative candidates are
                // ignored.
                ret.append(obj.getJSONArray("").getJSONObject(0).getString(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    /**
     * Each candidate becomes labelled result text followed directly by its labelled integer
     * confidence, and then a newline.
     */
    public static String extractRecognitionResults(String json) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONArray items = new JSONObject(tokener).getJSONArray("");
            for (int i = 0; i < items.length(); ++i) {
                JSONArray words = items.getJSONObject(i).getJSONArray("");
                for (int j = 0; j < words.length(); ++j) {
                    JSONObject obj = words.getJSONObject(j);
                    // A candidate whose string contains "nomatch" ends parsing at once: the
                    // no-match message is appended after any lines already built, and that text is
                    // returned.
                    if(obj.getString("").contains("nomatch")) {
                        ret = ret.append(SessionStore.getInstance().getString(R.string.no_match_result));
                        return ret.toString();
                    }
                    ret.append(SessionStore.getInstance().getString(R.string.brace_result)+obj.getString(""));
                    ret.append(SessionStore.getInstance().getString(R.string.brace_confidence)+obj.getInt(""));
                    ret.append("\n");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception partway through keeps the lines already appended and adds the no-match
            // text after them.
            ret.append(SessionStore.getInstance().getString(R.string.no_match_result));
        }
        return ret.toString();
    }

    /**
     * Same walk as extractRecognitionResults, but confidence is read only once, from the top-level
     * object, and appended after all result lines; optInt gives 0 when the field is absent.
     */
    public static String extractRecognitionWithConfidence(String json) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);
            JSONArray items = joResult.getJSONArray("");
            for(int i = 0; i < items.length(); ++i) {
                JSONArray words = items.getJSONObject(i).getJSONArray("");
                for(int j = 0; j < words.length(); ++j) {
                    JSONObject obj = words.getJSONObject(j);
                    if(obj.getString("").contains("nomatch")) {
                        ret = ret.append(SessionStore.getInstance().getString(R.string.no_match_result));
                        return ret.toString();
                    }
                    ret.append(SessionStore.getInstance().getString(R.string.brace_result)+obj.getString(""));
                    ret.append("\n");
                }
            }

            ret.append(SessionStore.getInstance().getString(R.string.brace_confidence)+joResult.optInt(""));
        }catch(Exception e) {
            e.printStackTrace();
            ret.append(SessionStore.getInstance().getString(R.string.no_match_result));
        }
        return ret.toString();
    }

    /**
     * parseContent selects which field of trans_result is returned.
     */
    public static String extractTranslation(String json, String parseContent) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);
            // Any status other than the string "0" returns errmsg instead; a missing status reads
            // as "" and so also takes this path, and a missing errmsg reads as "".
            if(!joResult.optString("").equals("0")) {
                return joResult.optString("errmsg");
            }
            // If trans_result is absent, optJSONObject returns null, the dereference throws, the
            // exception is caught, and an empty string is returned.
            ret.append(joResult.optJSONObject("trans_result").optString(parseContent));
        }catch(Exception e) {
            e.printStackTrace();
        }

        return ret.toString();
    }
}
