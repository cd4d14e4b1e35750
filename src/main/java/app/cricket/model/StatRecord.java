/*
 * Plain holder with public mutable fields, set only by the constructor, whose value argument comes
 * before unit and name.
 */
package app.cricket.model;

public class StatRecord
{
    public int position;
    public String label;
    public String unit;
    public String name;
    public String value;

    public StatRecord(int position, String label, String me, String value, String unit, String name)
    {
        this.position = position;
        this.label = label;
        this.value = value;
        this.unit = unit;
        this.name = name;
    }
}
