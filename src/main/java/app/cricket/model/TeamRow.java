/*
 * Public-field holder for one indexed row; the constructor takes detail before label and extra
 * before name, so positional arguments must follow that order.
 */
package app.cricket.model;

public class TeamRow
{
    public int index;
    public String label, description, code, detail, name, subtitle, extra;

    public TeamRow(int index, String detail, String label, String description, String code, String extra, String name, String subtitle)
    {
        this.index = index;
        this.label = label;
        this.description = description;
        this.code = code;
        this.detail = detail;
        this.name = name;
        this.subtitle = subtitle;
        this.extra = extra;
    }

}
