package com.video.pets.main.model;

import java.io.Serializable;

/**
 * One frequently asked question; no field is read yet.
 */
public class FrequentQustionItem implements Serializable {
}
