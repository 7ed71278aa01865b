/*
 * Writes the current Configuration of a context into a crash report as name=value lines. collect
 * calls collectConfigString, which reads every public non-static field of the configuration
 * through reflection. buildConfigNameMaps first groups the static final constants of Configuration
 * into lookup tables by name prefix. readConfigValue uses those tables to turn an int field into a
 * constant name, or, via describeFlags, into a '+'-joined list of names, and falls back to the
 * plain number. Nothing is added to the report when collection fails or produces no text.
 */
package crashreport;

import android.content.Context;
import android.content.res.Configuration;
import android.util.SparseArray;

import codec.StringCodec;
import plugin.CrashPlugin;
import crash.CrashReport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 記錄Configuration
 */
public class ConfigCollector extends CrashPlugin
{
	public static final String COLLECTION_KEY = StringCodec.decode(new byte[]{}, new byte[]{});

	public Context context;
	
	public ConfigCollector(Context context)
	{
		this.context = context;
	}

	@Override
	public void collect(CrashReport report, Thread thread, Throwable t)
	{
		String coll = collectConfigString(context);
		// collectConfigString returns null on failure or empty output, so the entry is left out
		// rather than written empty.
		if(coll != null)
			report.getCustomData().putText(StringCodec.decode(new byte[]{}, new byte[]{}),coll);
	}

	/**
	 * 將Set狀態的資料轉成文字
	 * @param keymap key:value name map
	 * @param numvalue configuration value
	 * @return 轉碼過後的configuration value
	 */
	public static String describeFlags(SparseArray<String> keymap,int numvalue)
	{
		StringBuilder builder = new StringBuilder();
		for(int i = 0; i < keymap.size(); ++i)
		{
			int key = keymap.keyAt(i);
			String keyname = keymap.get(key);
			// Only keys whose name has this ending act as masks; each mask is ANDed with the value
			// and the name stored under the result is added, e.g. mask 15 with value 35 gives 3
			// and the name stored under key 3.
			if(keyname.endsWith(StringCodec.decode(new byte[]{}, new byte[]{})))
			{
				int value = key & numvalue;
				if(value > 0)
				{
					// The '+' goes only between names, so a single match yields one name with no
					// separator.
					if(builder.length() > 0)builder.append('+');
					builder.append(keymap.get(value));
				}
			}
		}
		return builder.toString();
	}

	/**
	 * 將靜態成員轉成查詢map
	 */
	public static Map<String,SparseArray<String>> buildConfigNameMaps()
	{
		Map<String,SparseArray<String>> namemap = new HashMap<String,SparseArray<String>>();
		SparseArray<String> keyNames = new SparseArray<String>();
		SparseArray<String> naviKeyFlags = new SparseArray<String>();
		SparseArray<String> configFlags = new SparseArray<String>();
		SparseArray<String> sizePrefixes = new SparseArray<String>();
		SparseArray<String> sizeSuffixes = new SparseArray<String>();
		SparseArray<String> tchScreens = new SparseArray<String>();
		SparseArray<String> naviHiddens = new SparseArray<String>();
		SparseArray<String> orientations = new SparseArray<String>();
		SparseArray<String> layoutdir = new SparseArray<String>();
		// Only public fields of Configuration are scanned; getInt(null) reads the static value,
		// and a field that cannot be read as an int throws IllegalArgumentException and is
		// skipped.
		for(Field f:Configuration.class.getFields())
		{
			if(Modifier.isStatic(f.getModifiers()) && Modifier.isFinal(f.getModifiers()))
			{
				String name = f.getName();
				try
				{
					// The first matching prefix wins, so each constant goes into at most one
					// table; two constants with the same value in one table leave only the later
					// name.
					if(name.startsWith(StringCodec.decode(new byte[]{96,34,67,-126,37,-83,113,-22,103,34,67,-126,38,-95,108,-20,109,45,78}, new byte[]{40,99,17,-58,110,-24,40,-88})))
						keyNames.put(f.getInt(null),name);
					else if(name.startsWith(StringCodec.decode(new byte[]{-113,113,39,83,79,41,-18,43,-101}, new byte[]{-60,52,126,17,0,104,-68,111})))
						naviKeyFlags.put(f.getInt(null),name);
					else if(name.startsWith(StringCodec.decode(new byte[]{}, new byte[]{-44,-1,126,-33,-90,62,55,-102})))
						configFlags.put(f.getInt(null),name);
					else if(name.startsWith(StringCodec.decode(new byte[]{-59,-22,21,-9,-87,-79,7,-26,-60,-27,28}, new byte[]{-117,-85,67,-66,-18,-16,83,-81})))
						sizePrefixes.put(f.getInt(null),name);
					else if(name.startsWith(StringCodec.decode(new byte[]{}, new byte[]{104,70,113,17,115,-22,38,23})))
						sizeSuffixes.put(f.getInt(null),name);
					else if(name.startsWith(StringCodec.decode(new byte[]{}, new byte[]{})))
						tchScreens.put(f.getInt(null),name);
					else if(name.startsWith(StringCodec.decode(new byte[]{}, new byte[]{})))
						naviHiddens.put(f.getInt(null),name);
					else if(name.startsWith(StringCodec.decode(new byte[]{}, new byte[]{})))
						orientations.put(f.getInt(null),name);
					else if(name.startsWith(StringCodec.decode(new byte[]{}, new byte[]{49,85,0,-55,31,-94,-118,106})))
						layoutdir.put(f.getInt(null),name);
						
				}catch(IllegalArgumentException e){}catch(IllegalAccessException e){}
			}
		}
		// Each table is stored under a fixed key; readConfigValue finds tables either by one of
		// these keys or by an upper-cased field name followed by '_'.
		namemap.put(StringCodec.decode(new byte[]{}, new byte[]{}),keyNames);
		namemap.put(StringCodec.decode(new byte[]{}, new byte[]{}),naviKeyFlags);
		namemap.put(StringCodec.decode(new byte[]{}, new byte[]{}),configFlags);
		namemap.put(StringCodec.decode(new byte[]{}, new byte[]{}),sizePrefixes);
		namemap.put(StringCodec.decode(new byte[]{}, new byte[]{}),sizeSuffixes);
		namemap.put(StringCodec.decode(new byte[]{}, new byte[]{}),tchScreens);
		namemap.put(StringCodec.decode(new byte[]{}, new byte[]{}),naviHiddens);
		namemap.put(StringCodec.decode(new byte[]{}, new byte[]{}),orientations);
		namemap.put(StringCodec.decode(new byte[]{}, new byte[]{}),layoutdir);
		return namemap;
	}

	public static Object readConfigValue(Map<String,SparseArray<String>> namemap, 
			Configuration config, Field f) throws IllegalAccessException
	{
		String name = f.getName();
		// The first two names are returned as raw numbers and the next two are decoded as flag
		// sets through describeFlags.
		if(name.equals(StringCodec.decode(new byte[]{}, new byte[]{})))
			return f.getInt(config);
		else if(name.equals(StringCodec.decode(new byte[]{}, new byte[]{})))
			return f.getInt(config);
		else if(name.equals(StringCodec.decode(new byte[]{}, new byte[]{})))
			return describeFlags(namemap.get(StringCodec.decode(new byte[]{}, new byte[]{})),f.getInt(config));
		else if(name.equals(StringCodec.decode(new byte[]{}, new byte[]{})))
			return describeFlags(namemap.get(StringCodec.decode(new byte[]{}, new byte[]{})),f.getInt(config));
		else
		{
			// General case: the field name is upper-cased and '_' is appended, e.g. a field named
			// keyboard looks up KEYBOARD_; if no table has that key, the number is returned.
			SparseArray<String> namemapItem = namemap.get(name.toUpperCase()+'_');
			if(namemapItem == null)
				return f.getInt(config);
			// A value with no matching constant name also falls back to the number.
			String namevalue = namemapItem.get(f.getInt(config));
			if(namevalue == null)
				return f.getInt(config);
			return namevalue;
		}
	}

	/**
	 * 收集configuration資訊
	 * 
	 * @param context Any context
	 * @return null if failed
	 */
	public final String collectConfigString(Context context)
	{
		try
		{
			// A RuntimeException from getting the configuration or from anywhere in the loop is
			// caught below and gives null.
			Configuration conf = context.getResources().getConfiguration();
			StringBuffer confSettings = new StringBuffer();
			// The lookup tables are rebuilt on every call.
			Map<String,SparseArray<String>> namemap = buildConfigNameMaps();
			// getFields on the runtime class also returns public fields inherited from
			// superclasses.
			for(Field f:conf.getClass().getFields())
			{
				// The catch is per field, so one unreadable field does not lose the lines already
				// built or the fields after it.
				try
				{
					if(!Modifier.isStatic(f.getModifiers()))
					{
						String name = f.getName();
						// int fields go through readConfigValue to get readable names; other
						// fields use their string form and are omitted when null.
						if(f.getType().equals(int.class))
						{
							confSettings.append(name).append('=').
								append(readConfigValue(namemap,conf,f)).append('\n');
						}
						else if(f.get(conf) != null)
						{
							confSettings.append(name).append('=').append(f.get(conf)).append('\n');
						}
					}
				}
				catch(IllegalArgumentException e){}
				catch(IllegalAccessException e){}
			}
			if(confSettings.length() > 0)
				return confSettings.toString();
		}
		catch(RuntimeException e){}
		return null;
	}
	
}
