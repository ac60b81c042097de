package app.gl;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

public final class GlUtil {
    public static final int DEFAULT_OFFSET = 0;

    static {
        Matrix.setIdentityM(new float[16], 0);
    }

    /**
     * Reads one error flag and only logs it. Any other pending flags remain for later calls, and
     * execution continues after a failure.
     */
    public static void checkGlError(String str) {
        int glGetError = GLES20.glGetError();
        if (glGetError != GLES20.GL_NO_ERROR) {
            Log.e("GlUtil", str + ": glError 0x" + Integer.toHexString(glGetError));
        }
    }

    /**
     * Returns the shader handle, or 0 if compilation failed. The info log must be read before the
     * shader is deleted.
     */
    public static int compileShader(int i, String str) {
        int glCreateShader = GLES20.glCreateShader(i);
        checkGlError("glCreateShader type=" + i);
        GLES20.glShaderSource(glCreateShader, str);
        GLES20.glCompileShader(glCreateShader);
        int[] iArr = new int[1];
        GLES20.glGetShaderiv(glCreateShader, GLES20.GL_COMPILE_STATUS, iArr, 0);
        if (iArr[0] != 0) {
            return glCreateShader;
        }
        Log.e("GlUtil", "Could not compile shader " + i + ":");
        Log.e("GlUtil", " " + GLES20.glGetShaderInfoLog(glCreateShader));
        GLES20.glDeleteShader(glCreateShader);
        return 0;
    }
}
