/*
 * Holds the names of four custom permissions as string constants in a nested permission class, all
 * prefixed with the application package.
 */
package com.video.pets;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.video.pets.permission.C2D_MESSAGE";

    public static final String MESSAGE = "com.video.pets.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.video.pets.permission.MIPUSH_RECEIVE";

    public static final String RECEIVE_MSG = "com.video.pets.permission.RECEIVE_MSG";
  }
}
