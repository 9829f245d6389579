/*
 * Names the widget kinds, each with a label string that identifies it in response data;
 * getSpanCount, for example, matches GRID's label.
 */
package app.ui.widget.layout;

public enum WidgetType
{
	RAIL_PORT("RAIL_SELECTOR_PORTRAIT"),
	GRID("GRID_WIDGET"),
	GRID_LAND("GRID_WIDGET_LANDSCAPE"),
	RAIL_LAND("RAIL_SELECTOR_LANDSCAPE"),
	RAIL_PORT_LARGE("RAIL_SELECTOR_PORTRAIT_LARGE"),
	BANNER("BANNER_SELECTOR"),
	BANNER_AD("BANNER_AD"),
	PROMO("PROMO_WIDGET"),
	PROMO_HOME("promo"),
	ADS("ad"),
	EMPTY("");

	public static final WidgetType[] getAll()
	{
		// Builds a new array on each call, listing all eleven constants in declaration order.
		return new WidgetType[]
		{
				RAIL_PORT, GRID, GRID_LAND, RAIL_LAND, RAIL_PORT_LARGE, BANNER, BANNER_AD, PROMO, PROMO_HOME, ADS, EMPTY
		};
	}

	public final String getLabel()
	{
		return label;
	}

	WidgetType(String label)
	{
		this.label = label;
	}
	
	public String label;
}
