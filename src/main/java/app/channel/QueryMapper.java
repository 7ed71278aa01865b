package app.channel;

import LLJi1J1.JljI1IL_2;

import java.util.HashMap;
import java.util.Map;

// Utility that converts a request's query payload into the channel map shape.
public class QueryMapper {

    public static Map<String, Object> toQueryMap(ChannelRequest request) {
        Map<String, Object> map = null;
        JljI1IL_2 query = request.getQuery();
        if (query != null) {
            map = new HashMap<>();
            map.put("sql", query.lJLlIllJj());
            map.put("arguments", query.j11ijIJi());
        }
        return map;
    }
}
