// Replacement of the B4A JSON library: JSONParser (text to Map / List) and JSONGenerator (Map to
// text), over Android's org.json.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.ObjectWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class JSONParser {
    private JSONTokener tokener;

    public void Initialize(String text) {
        tokener = new JSONTokener(text);
    }

    /** Reads the next JSON object: nested objects become maps, arrays lists, null null. */
    public Map NextObject() throws JSONException {
        Object value = tokener.nextValue();
        if (!(value instanceof JSONObject))
            throw new JSONException("Not a JSON object: " + value);
        return (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), toJava(value));
    }

    /** Reads the next JSON array as a list, its items converted as NextObject converts them. */
    public List NextArray() throws JSONException {
        Object value = tokener.nextValue();
        if (!(value instanceof JSONArray))
            throw new JSONException("Not a JSON array: " + value);
        return (List) AbsObjectWrapper.ConvertToWrapper(new List(), toJava(value));
    }

    private static Object toJava(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject o = (JSONObject) value;
            LinkedHashMap<Object, Object> map = new LinkedHashMap<Object, Object>();
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(o.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray a = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<Object>(a.length());
            for (int i = 0; i < a.length(); i++)
                list.add(toJava(a.get(i)));
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    public static class JSONGenerator {
        private JSONObject object;

        public void Initialize(Map map) throws JSONException {
            object = (JSONObject) toJson(map);
        }

        public String ToString() {
            return object.toString();
        }

        private static Object toJson(Object value) throws JSONException {
            if (value instanceof ObjectWrapper)
                value = ((ObjectWrapper<?>) value).getObject();
            if (value == null)
                return JSONObject.NULL;
            if (value instanceof java.util.Map) {
                JSONObject o = new JSONObject();
                for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) value).entrySet())
                    o.put(String.valueOf(e.getKey()), toJson(e.getValue()));
                return o;
            }
            if (value instanceof Collection) {
                JSONArray a = new JSONArray();
                for (Object item : (Collection<?>) value)
                    a.put(toJson(item));
                return a;
            }
            if (value.getClass().isArray()) {
                JSONArray a = new JSONArray();
                for (int i = 0; i < Array.getLength(value); i++)
                    a.put(toJson(Array.get(value, i)));
                return a;
            }
            if (value instanceof Number || value instanceof Boolean || value instanceof String)
                return value;
            return String.valueOf(value);
        }
    }
}
