/*
 * Public-field holder set in its constructor; count and total are ints, and the String arguments
 * are stored exactly as passed, so any of them may be null.
 */
package app.cricket.model;

public class TeamRecord
{
    public int count;
    public String label, value, detail, name, code, status;
    public int total;

    public TeamRecord(int count, String label, String value, int total, String detail, String name, String code, String status, int totalMatches)
    {
        this.count = count;
        this.label = label;
        this.value = value;
        this.total = total;
        this.detail = detail;
        this.name = name;
        this.code = code;
        this.status = status;
    }
}
