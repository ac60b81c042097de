/*
 * Maps a lower-case sort key to the digit strings that typed numbers are matched against. Each
 * letter is turned into a digit by indexing KEYPAD with its offset from 'a', and the words are
 * walked from last to first so that each suffix grows at the front.
 */
package app.search;

import java.util.ArrayList;

/**
 * Turns a sort key into the phone-keypad digits the T9 search matches typed digits against.
 */
public final class T9Util {
    private static final String KEYPAD = "22233344455566677778889999";

    /**
     * The digits from each word's start to the end of the key, then those of the words' initials,
     * each key once.
     */
    public static ArrayList<String> toNumberKeys(String sortKey) {
        ArrayList<String> keys = new ArrayList<String>();
        String[] words = sortKey.split(" ");
        String tail = "";
        String initials = "";
        // Example: "ab cd" first gives "23" for "cd", then "2223" for the whole key, then the
        // initials "22", so the result is ["2223", "23", "22"].
        for (int i = words.length - 1; i >= 0; i--) {
            StringBuilder digits = new StringBuilder();
            for (char c : words[i].toCharArray()) {
                // Upper-case letters and other symbols add nothing, so a word made only of them is
                // skipped.
                if (c >= 'a' && c <= 'z') {
                    digits.append(KEYPAD.charAt(c - 'a'));
                } else if (c >= '0' && c <= '9') {
                    digits.append(c);
                }
            }
            if (digits.length() > 0) {
                tail = digits + tail;
                initials = digits.charAt(0) + initials;
                keys.add(0, tail);
            }
        }
        // An empty key yields an empty list; for the key "a" the initials equal the sole entry "2"
        // and are not added twice.
        if (!keys.isEmpty() && !keys.contains(initials)) {
            keys.add(initials);
        }
        return keys;
    }
}
