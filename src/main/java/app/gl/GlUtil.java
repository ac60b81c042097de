/*
 * Helpers for OpenGL ES 2.0. checkGlError logs a pending GL error tagged with the operation name.
 * compileShader creates, compiles and checks a shader, returning its handle or 0 on failure. All
 * calls need a GL context that is current on the calling thread.
 */
package app.gl;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

public final class GlUtil {
    public static final int DEFAULT_OFFSET = 0;

    static {
        Matrix.setIdentityM(new float[16], 0);
    }

    public static void checkGlError(String op) {
        // glGetError returns and clears one error flag, so each call logs at most one error.
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Log.e("GlUtil", op + ": glError 0x" + Integer.toHexString(error));
        }
    }

    public static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        checkGlError("glCreateShader type=" + type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] != 0) {
            return shader;
        }
        Log.e("GlUtil", "Could not compile shader " + type + ":");
        Log.e("GlUtil", " " + GLES20.glGetShaderInfoLog(shader));
        // The failed shader is deleted before 0 is returned, so callers only ever hold handles
        // that compiled.
        GLES20.glDeleteShader(shader);
        return 0;
    }
}
