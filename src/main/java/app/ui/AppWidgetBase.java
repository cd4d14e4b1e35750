package app.ui;

import b.b.c.j_2;

/**
 * Declares nothing of its own; all behaviour comes from j_2.
 */
public class AppWidgetBase extends j_2 {
}
