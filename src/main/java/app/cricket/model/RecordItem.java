/*
 * A plain holder of three public display strings set by the constructor. No parsing or validation
 * happens here.
 */
package app.cricket.model;

/**
 * One row of a record table: rank label, player name and score, all display text.
 */
public class RecordItem {
    public String position;
    public String name;
    public String score;

    public RecordItem(String position, String name, String score) {
        this.position = position;
        this.name = name;
        this.score = score;
    }
}
