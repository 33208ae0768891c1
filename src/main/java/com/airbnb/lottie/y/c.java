/*
 * Returns a stored value of type T on each request, ignoring the keyframe argument it receives.
 */
package com.airbnb.lottie.y;

public class c<T> {
    private final b<T> a = new b<>();
    protected T b = null;


    public c(T value) {
        this.b = value;
    }

    public T a(b<T> keyframe) {
        return b;
    }

    public final void a(com.airbnb.lottie.s.c.a<?, ?> animation) {
    }

    public final T a(float startProgress, float endProgress, T start, T end, float value, float linearKeyframeProgress, float progress) {
        this.a.a(startProgress, endProgress, start, end, value, linearKeyframeProgress, progress);
        // The single object held in field a gets the seven arguments first and is then passed to
        // a(b), which subclasses may override.
        return a(this.a);
    }
}
