// Stand-in for Spotlight's Padding (com.takusemba:spotlight, which no registry serves).
package com.takusemba.spotlight.shape;

public class Padding {

    private final int x;
    private final int y;

    public Padding(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
