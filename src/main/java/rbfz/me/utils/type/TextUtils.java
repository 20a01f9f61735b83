package rbfz.me.utils.type;

import java.util.ArrayList;
import java.util.List;

public class TextUtils {

    /**
     * Turns each '&' that stands before a colour or format code (0-9, a-f, k-o, r, either case)
     * into '§'; all other text stays as it is.
     */
    public static String processColorCodes(String text) {
        return text.replaceAll("&([0-9a-fk-orA-FK-OR])", "§$1");
    }

    public static List<String> processColorCodes(List<String> lines) {
        List<String> processed = new ArrayList<>();
        for (String line : lines) {
            processed.add(processColorCodes(line));
        }
        return processed;
    }

}
