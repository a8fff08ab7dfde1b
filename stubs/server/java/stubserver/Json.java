// Part of the stand-in for the remote API server: reads the JSON bodies that the app posts.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A small JSON reader: objects become Maps, arrays Lists, numbers Doubles. */
final class Json {
    private final String s;
    private int i;

    private Json(String s) {
        this.s = s;
    }

    static Object parse(byte[] body) {
        return new Json(new String(body, StandardCharsets.UTF_8)).value();
    }

    private Object value() {
        space();
        char c = s.charAt(i);
        if (c == '{') {
            Map<String, Object> map = new HashMap<>();
            if (empty('}')) {
                return map;
            }
            do {
                space();
                String name = string();
                space();
                i++; // ':'
                map.put(name, value());
                space();
            } while (s.charAt(i++) == ',');
            return map;
        }
        if (c == '[') {
            List<Object> list = new ArrayList<>();
            if (empty(']')) {
                return list;
            }
            do {
                list.add(value());
                space();
            } while (s.charAt(i++) == ',');
            return list;
        }
        if (c == '"') {
            return string();
        }
        int start = i;
        while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) {
            i++;
        }
        String word = s.substring(start, i);
        return word.equals("null") ? null : word.equals("true") || word.equals("false") ? Boolean.valueOf(word)
                : Double.valueOf(word);
    }

    /** Steps over the opening bracket; true (and over the closing one) when nothing is inside. */
    private boolean empty(char close) {
        i++;
        space();
        if (s.charAt(i) == close) {
            i++;
            return true;
        }
        return false;
    }

    private String string() {
        StringBuilder b = new StringBuilder();
        i++;
        for (char c; (c = s.charAt(i++)) != '"'; ) {
            if (c != '\\') {
                b.append(c);
                continue;
            }
            c = s.charAt(i++);
            switch (c) {
                case 'u':
                    b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                    i += 4;
                    break;
                case 'n':
                    b.append('\n');
                    break;
                case 'r':
                    b.append('\r');
                    break;
                case 't':
                    b.append('\t');
                    break;
                case 'b':
                    b.append('\b');
                    break;
                case 'f':
                    b.append('\f');
                    break;
                default:
                    b.append(c);
            }
        }
        return b.toString();
    }

    private void space() {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
            i++;
        }
    }
}
