/*
 * Reads a raw resource as text line by line and returns it with every line ending in '\n'. I/O and
 * lookup failures are rethrown as RuntimeException with the resource id in the message.
 */
package app.gl;

import android.content.Context;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class RawResourceReader {
    public static String readRawResource(int resId, Context context) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(resId)))) {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
                // readLine strips line terminators, so one newline is re-added per line. A last
                // line with no terminator still gains one, and an empty resource yields an empty
                // string.
                sb.append('\n');
            }
        } catch (IOException e) {
            throw new RuntimeException("Could not open resource: " + resId, e);
        } catch (Resources.NotFoundException e2) {
            throw new RuntimeException("Resource not found: " + resId, e2);
        }
        return sb.toString();
    }
}
