// Stand-in for sqflite's SqlCommand under the obfuscated name LLJi1J1.JljI1IL_2 (sql is lJLlIllJj,
// arguments j11ijIJi).
package LLJi1J1;

import java.util.List;

public class JljI1IL_2 {
    private final String sql;
    private final List<Object> arguments;

    public JljI1IL_2(String sql, List<Object> arguments) {
        this.sql = sql;
        this.arguments = arguments;
    }

    public String lJLlIllJj() {
        return sql;
    }

    public List<Object> j11ijIJi() {
        return arguments;
    }
}
