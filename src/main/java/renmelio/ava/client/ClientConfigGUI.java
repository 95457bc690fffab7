/*
 * A tabbed client settings screen whose four pages (display, effects, controls and weapon presets)
 * are built lazily the first time each tab is selected and then shown or hidden as the tab
 * changes. Every widget added while a page is current is recorded in that page's list through the
 * m_7787_ override, so selectType must set currentType before the page's init runs. Toggle, number
 * and item widgets write straight into AVAClientConfig values, except the preset item slots, which
 * hold an unsaved choice until a save, discard or restore button acts on all slots tied to one
 * preset. Clicking a preset slot selects it and rebuilds a grid of candidate items below it;
 * clicking a candidate puts that item into the selected slot.
 */
package renmelio.ava.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.commons.lang3.tuple.Pair;

import renmelio.ava.competitive_mode.CompetitiveModeClient;
import renmelio.ava.events.ClientModEventBus;
import renmelio.ava.items.init.Rifles;
import renmelio.ava.items.init.Snipers;
import renmelio.ava.items.init.SubmachineGuns;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.util.AVAClientUtil;

public class ClientConfigGUI extends Screen
{
	/**
	 * Shared sprite sheet for check marks, selection frames, the crosshair preview and the
	 * chosen-preset marker; each widget picks its region by texture offset.
	 */
	private static final ResourceLocation WIDGET_TEXTURE = new ResourceLocation("ava:textures/gui/client_config_widgets.png");
	/**
	 * Width and height of the panel, used both to centre it and as the size of each page's
	 * background blit.
	 */
	private static final int SIZE = 256;
	/**
	 * Widgets owned by each page. Every Type gets an empty list at construction, so get(type)
	 * never returns null and an empty list means that page has not been built yet.
	 */
	private final Map<Type, List<AbstractWidget>> typeWidgets = new HashMap<Type, List<AbstractWidget>>()
	{
		{
			for (Type type : Type.values())
				put(type, new ArrayList<>());
		}
	};
	private Type currentType;
	private int guiLeft;
	private int guiTop;
	/**
	 * The preset slot whose candidate grid is shown; its selected flag draws the highlight frame.
	 */
	private ItemOption selectedItem;
	/**
	 * Candidate buttons currently on screen for selectedItem, kept so they can be removed before
	 * the next grid is built.
	 */
	private final List<DisplayedItemOption> displayedItems = new ArrayList<>();
	
	public ClientConfigGUI()
	{
		super(Component.m_237113_(""));
	}
	
	/**
	 * Moves the highlight to the new slot and rebuilds the candidate grid. Old candidates are
	 * removed from the renderables, from the children and from the current page's list, so none of
	 * the three keeps stale buttons. New buttons fill a 13-column grid of 18-pixel cells from
	 * panel offset (11, 119): candidate 14 lands at column 1, row 1, that is (29, 137). Because
	 * they are added while PRESET is current, they join that page's list and hide with it.
	 */
	public void setSelectedItem(ItemOption selectedItem)
	{
		if (this.selectedItem != null)
			this.selectedItem.selected = false;
		this.selectedItem = selectedItem;
		this.selectedItem.selected = true;
		int x = 11;
		int y = 119;
		this.f_169369_.removeAll(displayedItems);
		this.m_6702_().removeAll(displayedItems);
		typeWidgets.get(currentType).removeAll(displayedItems);
		this.displayedItems.clear();
		for (int i = 0; i < selectedItem.displayedItems.size(); i++)
		{
			DisplayedItemOption option = new DisplayedItemOption(this, x + 18 * (i % 13), y + 18 * (i / 13), selectedItem.displayedItems.get(i));
			this.displayedItems.add(option);
			this.m_142416_(option);
		}
	}
	
	/**
	 * Draws in layers: dimmed background, the current page's texture, the widgets, page-specific
	 * extras, then tooltips. Tooltips are drawn last so they sit above everything, and only for
	 * widgets of the current page for which m_198029_ reports true, so hidden pages never show
	 * tooltips.
	 */
	@Override
	public void m_6305_(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks)
	{
        if (this.f_96541_ == null)
            return;
		this.m_7333_(matrixStack);
        // Resets the shader colour so a tint left over from earlier drawing does not colour the
        // panel.
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, currentType.texture);
        this.m_93228_(matrixStack, guiLeft, guiTop, 0, 0, SIZE, SIZE);
        super.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
        currentType.renderSpecial(this, matrixStack, mouseX, mouseY, partialTicks);
		typeWidgets.get(currentType).forEach(widget ->
		{
			if (widget.m_198029_())
			{
				widget.m_7428_(matrixStack, mouseX, mouseY);
			}
		});
	}
	
	/**
	 * Runs on first open and again on each resize. Both widget collections and every page list are
	 * cleared, so each page is rebuilt lazily with positions from the new guiLeft and guiTop.
	 */
	@Override
	protected void m_7856_()
	{
		this.f_169369_.clear();
		this.m_6702_().clear();
		// Centres the panel; on a 480-wide window guiLeft is (480 - 256) / 2 = 112. This must come
		// before any widget is built, because widgets turn their offsets into screen positions in
		// their constructors.
		guiLeft = (f_96543_ - SIZE) / 2;
		guiTop = (f_96544_ - SIZE) / 2;
		typeWidgets.forEach((type, list) -> list.clear());
		// Builds and shows the display page first. The tab buttons are added after it, but the
		// m_7787_ override leaves TypeOption out of the page lists, so the tabs stay visible on
		// every page.
		selectType(Type.DISPLAY);
		// Tabs sit 56 pixels apart, the same as the TypeOption width, so they form a row that
		// touches edge to edge.
		this.m_142416_(new TypeOption(this, 7, 7, "", Type.DISPLAY));
		this.m_142416_(new TypeOption(this, 63, 7, "", Type.EFFECT));
		this.m_142416_(new TypeOption(this, 119, 7, "", Type.CONTROL));
		this.m_142416_(new TypeOption(this, 175, 7, "", Type.PRESET));
	}
	
	/**
	 * Each widget that reaches this method is filed under the page current at that moment, which
	 * is how page init code and setSelectedItem fill typeWidgets without passing the list around.
	 * Tab buttons are excluded so hiding a page never hides them.
	 */
	@Override
	protected <T extends GuiEventListener & NarratableEntry> T m_7787_(T listener)
	{
		if (listener instanceof AbstractWidget && !(listener instanceof TypeOption))
		{
			typeWidgets.get(currentType).add((AbstractWidget) listener);
		}
		return super.m_7787_(listener);
	}
	
	/**
	 * Hides the old page, switches currentType and then shows the new one. currentType is assigned
	 * before init so the widgets init creates are filed under the new page. The isEmpty check
	 * makes init run once per page until the next m_7856_ clears the lists.
	 */
	private void selectType(Type type)
	{
		if (currentType != null)
			setWidgetVisibility(typeWidgets.get(currentType), false);
		currentType = type;
		if (typeWidgets.get(currentType).isEmpty())
			currentType.init(this);
		setWidgetVisibility(typeWidgets.get(currentType), true);
	}
	
	private void setWidgetVisibility(List<AbstractWidget> widgets, boolean visibility)
	{
		// Writing f_93624_ on each widget controls whether it is drawn and can be clicked, so
		// inactive pages stay in the screen but do nothing.
		widgets.forEach(widget -> widget.f_93624_ = visibility);
	}
	
	/**
	 * Builds a translation key under the screen's prefix, for example "red" becomes
	 * "ava.client_config_gui.red".
	 */
	private static String getTranslation(String string)
	{
		return "ava.client_config_gui." + string;
	}
	
	/**
	 * One constant per tab. Each constant adds its widgets in init and may draw extras in
	 * renderSpecial; the base methods do nothing, so a page without extras simply skips that step.
	 */
	public enum Type
	{
		DISPLAY
		{
			@Override
			void init(ClientConfigGUI gui)
			{
				gui.m_142416_(new BooleanOption(gui, 15, 31, "fast_assets", AVAClientConfig.FAST_ASSETS));
				gui.m_142416_(new BooleanOption(gui, 15, 53, "ai_fast_assets", AVAClientConfig.AI_FAST_ASSETS));
				gui.m_142416_(new BooleanOption(gui, 15, 75, "gui_fast_assets", AVAClientConfig.GUI_FAST_ASSETS));
				
				gui.m_142416_(new BooleanOption(gui, 15, 113, "bobbing", AVAClientConfig.FP_BOBBING));
				gui.m_142416_(new BooleanOption(gui, 15, 135, "run", AVAClientConfig.FP_RUN_ANIMATION));
				gui.m_142416_(new BooleanOption(gui, 15, 157, "jump", AVAClientConfig.FP_JUMP_ANIMATION));
				gui.m_142416_(new BooleanOption(gui, 15, 179, "fire", AVAClientConfig.FP_FIRE_ANIMATION));
				gui.m_142416_(new BooleanOption(gui, 15, 201, "reload", AVAClientConfig.FP_RELOAD_ANIMATION));
				gui.m_142416_(new BooleanOption(gui, 15, 223, "draw", AVAClientConfig.FP_DRAW_ANIMATION));
				
				gui.m_142416_(new BooleanOption(gui, 102, 31, "crosshair", AVAClientConfig.SHOULD_RENDER_CROSS_HAIR));
				gui.m_142416_(new DoubleOption(gui, 102, 50, "red", AVAClientConfig.RED));
				gui.m_142416_(new DoubleOption(gui, 102, 61, "green", AVAClientConfig.GREEN));
				gui.m_142416_(new DoubleOption(gui, 102, 72, "blue", AVAClientConfig.BLUE));
				// Transparency is edited as a percentage: range 0 to 100 and a starting text of
				// config times 100 instead of the 0 to 255 colour scale.
				gui.m_142416_(new DoubleOption(gui, 102, 83, "transparent", AVAClientConfig.TRANSPARENCY, 0, 100, AVAClientConfig.TRANSPARENCY.get() * 100D)
				{
					@Override
					protected boolean isValid(String text)
					{
						// Same parse and range check as the base version, but divides by 100, so
						// typing 40 stores 0.4.
						int value;
						try
						{
							value = Integer.parseInt(text);
							if (value < limit.getLeft() || value > limit.getRight())
								return false;
						}
						catch (Exception e)
						{
							return false;
						}
						config.set(value / 100D);
						return true;
					}
				});
				
				gui.m_142416_(new BooleanOption(gui, 102, 113, "projectile", AVAClientConfig.ENABLE_PROJECTILE_INDICATOR));
				gui.m_142416_(new BooleanOption(gui, 102, 135, "bio", AVAClientConfig.ENABLE_BIO_INDICATOR));
			}
			
			// Draws a crosshair preview tinted with the current RGBA settings, so edits to the
			// colour fields show at once. The colour is reset afterwards so later drawing is not
			// tinted.
			@Override
			void renderSpecial(ClientConfigGUI gui, PoseStack matrixStack, int mouseX, int mouseY, float partialTicks)
			{
				if (AVAClientConfig.SHOULD_RENDER_CROSS_HAIR.get())
				{
					RenderSystem.m_157456_(0, WIDGET_TEXTURE);
					RenderSystem.m_157429_(AVAClientConfig.RED.get().floatValue(), AVAClientConfig.GREEN.get().floatValue(), AVAClientConfig.BLUE.get().floatValue(), AVAClientConfig.TRANSPARENCY.get().floatValue());
					AVAClientUtil.drawTransparent(true);
					gui.m_93228_(matrixStack, gui.guiLeft + 173, gui.guiTop + 42, 18, 0, 40, 40);
					AVAClientUtil.drawTransparent(false);
					RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
				}
			}
		},
		EFFECT
		{
			@Override
			void init(ClientConfigGUI gui)
			{
				gui.m_142416_(new BooleanOption(gui, 15, 31, "kill_tip", AVAClientConfig.ENABLE_KILL_TIP));
				gui.m_142416_(new BooleanOption(gui, 15, 53, "bullet_hole", AVAClientConfig.ENABLE_BULLET_HOLE_EFFECT));
				gui.m_142416_(new BooleanOption(gui, 15, 75, "blood", AVAClientConfig.ENABLE_BLOOD_EFFECT));
				gui.m_142416_(new BooleanOption(gui, 15, 97, "bullet_trail", AVAClientConfig.ENABLE_BULLET_TRAIL_EFFECT));
				gui.m_142416_(new BooleanOption(gui, 15, 119, "passive_radio", AVAClientConfig.ENABLE_PASSIVE_RADIO_VOICE));
				gui.m_142416_(new BooleanOption(gui, 15, 141, "ally_status", AVAClientConfig.ENABLE_ALLY_STATUS_EFFECT));
				gui.m_142416_(new BooleanOption(gui, 15, 163, "kill_effect", AVAClientConfig.ENABLE_KILL_EFFECT));
				gui.m_142416_(new BooleanOption(gui, 15, 185, "hit_effect", AVAClientConfig.ENABLE_HIT_EFFECT));
				gui.m_142416_(new BooleanOption(gui, 15, 207, "lens_tint", AVAClientConfig.ENABLE_LENS_TINT));
			}
		},
		CONTROL
		{
			@Override
			void init(ClientConfigGUI gui)
			{
				gui.m_142416_(new BooleanOption(gui, 15, 31, "quick_swap_hotkey", AVAClientConfig.ENABLE_QUICK_SWAP_HOTKEY));
				gui.m_142416_(new BooleanOption(gui, 15, 53, "preset_hotkey", AVAClientConfig.ENABLE_PRESET_HOTKEY));
				gui.m_142416_(new BooleanOption(gui, 15, 75, "radio_hotkey", AVAClientConfig.ENABLE_RADIO_HOTKEY));
				gui.m_142416_(new BooleanOption(gui, 15, 97, "ping_hotkey", AVAClientConfig.ENABLE_PING_HOTKEY));
			}
		},
		PRESET
		{
			@Override
			void init(ClientConfigGUI gui)
			{
				// Each slot is bound to one preset config entry and offered a list of candidate
				// items. The first three columns are the larger 22-pixel primary weapon slots and
				// the rest are 18-pixel slots; rows at y 31, 61 and 91 correspond to presets 1, 2
				// and 3.
				gui.m_142416_(new ItemOption(gui, 15, 31, true, "", AVAClientConfig.PRIMARY_WEAPON_1_1, AVAWeaponUtil.removeAllInvalid(SubmachineGuns.ITEM_SUBMACHINE_GUNS)));
				gui.m_142416_(new ItemOption(gui, 15, 61, true, "", AVAClientConfig.PRIMARY_WEAPON_2_1, AVAWeaponUtil.removeAllInvalid(Rifles.ITEM_RIFLES)));
				gui.m_142416_(new ItemOption(gui, 15, 91, true, "", AVAClientConfig.PRIMARY_WEAPON_3_1, AVAWeaponUtil.removeAllInvalid(Snipers.ITEM_SNIPERS)));
				
				gui.m_142416_(new ItemOption(gui, 37, 31, true, "", AVAClientConfig.PRIMARY_WEAPON_1_2, AVAWeaponUtil.removeAllInvalid(SubmachineGuns.ITEM_SUBMACHINE_GUNS)));
				gui.m_142416_(new ItemOption(gui, 37, 61, true, "", AVAClientConfig.PRIMARY_WEAPON_2_2, AVAWeaponUtil.removeAllInvalid(Rifles.ITEM_RIFLES)));
				gui.m_142416_(new ItemOption(gui, 37, 91, true, "", AVAClientConfig.PRIMARY_WEAPON_3_2, AVAWeaponUtil.removeAllInvalid(Snipers.ITEM_SNIPERS)));
				
				gui.m_142416_(new ItemOption(gui, 59, 31, false, "", AVAClientConfig.SECONDARY_WEAPON_1, AVAWeaponUtil.getSecondaryWeapons()));
				gui.m_142416_(new ItemOption(gui, 59, 61, false, "", AVAClientConfig.SECONDARY_WEAPON_2, AVAWeaponUtil.getSecondaryWeapons()));
				gui.m_142416_(new ItemOption(gui, 59, 91, false, "", AVAClientConfig.SECONDARY_WEAPON_3, AVAWeaponUtil.getSecondaryWeapons()));
				
				gui.m_142416_(new ItemOption(gui, 77, 31, false, "", AVAClientConfig.MELEE_WEAPON_1, AVAWeaponUtil.getMeleeWeapons()));
				gui.m_142416_(new ItemOption(gui, 77, 61, false, "", AVAClientConfig.MELEE_WEAPON_2, AVAWeaponUtil.getMeleeWeapons()));
				gui.m_142416_(new ItemOption(gui, 77, 91, false, "", AVAClientConfig.MELEE_WEAPON_3, AVAWeaponUtil.getMeleeWeapons()));
				
				gui.m_142416_(new ItemOption(gui, 95, 31, false, "", AVAClientConfig.PROJECTILE_1_1, AVAWeaponUtil.getProjectileWeapons()));
				gui.m_142416_(new ItemOption(gui, 95, 61, false, "", AVAClientConfig.PROJECTILE_2_1, AVAWeaponUtil.getProjectileWeapons()));
				gui.m_142416_(new ItemOption(gui, 95, 91, false, "", AVAClientConfig.PROJECTILE_3_1, AVAWeaponUtil.getProjectileWeapons()));
				
				gui.m_142416_(new ItemOption(gui, 113, 31, false, "", AVAClientConfig.PROJECTILE_1_2, AVAWeaponUtil.getProjectileWeapons()));
				gui.m_142416_(new ItemOption(gui, 113, 61, false, "", AVAClientConfig.PROJECTILE_2_2, AVAWeaponUtil.getProjectileWeapons()));
				gui.m_142416_(new ItemOption(gui, 113, 91, false, "", AVAClientConfig.PROJECTILE_3_2, AVAWeaponUtil.getProjectileWeapons()));
				
				gui.m_142416_(new ItemOption(gui, 131, 31, false, "", AVAClientConfig.PROJECTILE_1_3, AVAWeaponUtil.getProjectileWeapons()));
				gui.m_142416_(new ItemOption(gui, 131, 61, false, "", AVAClientConfig.PROJECTILE_2_3, AVAWeaponUtil.getProjectileWeapons()));
				gui.m_142416_(new ItemOption(gui, 131, 91, false, "", AVAClientConfig.PROJECTILE_3_3, AVAWeaponUtil.getProjectileWeapons()));
				
				gui.m_142416_(new ItemOption(gui, 149, 31, false, "", AVAClientConfig.SPECIAL_WEAPON_1, AVAWeaponUtil.getSpecialWeapons()));
				gui.m_142416_(new ItemOption(gui, 149, 61, false, "", AVAClientConfig.SPECIAL_WEAPON_2, AVAWeaponUtil.getSpecialWeapons()));
				gui.m_142416_(new ItemOption(gui, 149, 91, false, "", AVAClientConfig.SPECIAL_WEAPON_3, AVAWeaponUtil.getSpecialWeapons()));
				
				// Save, discard and restore buttons for each preset row. Each applies its
				// ItemOption action to every slot whose config entry belongs to that preset id.
				gui.m_142416_(new PresetOption(gui, 192, 35, 10, 10, "save", 1, ItemOption::save));
				gui.m_142416_(new PresetOption(gui, 192, 65, 10, 10, "save", 2, ItemOption::save));
				gui.m_142416_(new PresetOption(gui, 192, 95, 10, 10, "save", 3, ItemOption::save));
				
				gui.m_142416_(new PresetOption(gui, 206, 35, 10, 10, "discard", 1, ItemOption::discard));
				gui.m_142416_(new PresetOption(gui, 206, 65, 10, 10, "discard", 2, ItemOption::discard));
				gui.m_142416_(new PresetOption(gui, 206, 95, 10, 10, "discard", 3, ItemOption::discard));
				
				gui.m_142416_(new PresetOption(gui, 220, 35, 10, 10, "restore", 1, ItemOption::restore));
				gui.m_142416_(new PresetOption(gui, 220, 65, 10, 10, "restore", 2, ItemOption::restore));
				gui.m_142416_(new PresetOption(gui, 220, 95, 10, 10, "restore", 3, ItemOption::restore));
				
				// Marks and picks the active preset, one button per row.
				gui.m_142416_(new ChoosePresetOption(gui, 171, 34, 17, 12, "select", 1));
				gui.m_142416_(new ChoosePresetOption(gui, 171, 64, 17, 12, "select", 2));
				gui.m_142416_(new ChoosePresetOption(gui, 171, 94, 17, 12, "select", 3));
			}
			
			// Labels each preset row with the key name currently bound to its hotkey, so the text
			// follows any rebinding.
			@Override
			void renderSpecial(ClientConfigGUI gui, PoseStack matrixStack, int mouseX, int mouseY, float partialTicks)
			{
		        GuiComponent.m_93208_(matrixStack, gui.f_96547_, ClientModEventBus.PRESET_F1.m_90863_().getString(), gui.guiLeft + 180, gui.guiTop + 34, -26880);
		        GuiComponent.m_93208_(matrixStack, gui.f_96547_, ClientModEventBus.PRESET_F2.m_90863_().getString(), gui.guiLeft + 180, gui.guiTop + 64, -26880);
		        GuiComponent.m_93208_(matrixStack, gui.f_96547_, ClientModEventBus.PRESET_F3.m_90863_().getString(), gui.guiLeft + 180, gui.guiTop + 94, -26880);
			}
		};
		
		void init(ClientConfigGUI gui) { }
		
		void renderSpecial(ClientConfigGUI gui, PoseStack matrixStack, int mouseX, int mouseY, float partialTicks) { }
		
		/**
		 * Computed once per constant from its lower-cased name, so PRESET loads
		 * "ava:textures/gui/client_config_preset.png".
		 */
		private final ResourceLocation texture = new ResourceLocation("ava:textures/gui/client_config_" + this.name().toLowerCase(Locale.ROOT) + ".png");
	}
	
	/**
	 * Button with no visible face of its own. It draws the marker only for the preset that
	 * CompetitiveModeClient reports as chosen, and a click makes this id the chosen preset.
	 */
	static class ChoosePresetOption extends Option
	{
		private final int id;
		
		public ChoosePresetOption(ClientConfigGUI screen, int x, int y, int width, int height, String toolTip, int id)
		{
			super(screen, x, y, width, height, toolTip);
			this.id = id;
		}
		
		@Override
		public void m_6303_(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks)
		{
			if (CompetitiveModeClient.getCurrentPresetChoice() == this.id)
			{
				RenderSystem.m_157456_(0, WIDGET_TEXTURE);
				this.m_93228_(matrixStack, f_93620_, f_93621_, 0, 88, this.f_93618_, this.f_93619_);
			}
		}
		
		@Override
		public void m_5691_()
		{
			CompetitiveModeClient.choosePreset(id);
		}
	}
	
	static class PresetOption extends Option
	{
		private final int id;
		private final Consumer<ItemOption> action;
		
		public PresetOption(ClientConfigGUI screen, int x, int y, int width, int height, String toolTip, int id, Consumer<ItemOption> action)
		{
			super(screen, x, y, width, height, toolTip);
			this.id = id;
			this.action = action;
		}
		
		/**
		 * Finds the slots for this preset by comparing each child's config with the preset's
		 * entries by reference, not by value, then runs the action on each match. It only finds
		 * slots that are currently among the children, which are the ones the PRESET page has
		 * built.
		 */
		@Override
		public void m_5691_()
		{
			for (ForgeConfigSpec.ConfigValue<String> config : CompetitiveModeClient.getPresetConfigValues(id))
				for (GuiEventListener widget : screen.m_6702_())
					if (widget instanceof ItemOption && ((ItemOption) widget).config == config)
					{
						action.accept((ItemOption) widget);
					}
		}
		
		/**
		 * Empty on purpose: the button's face is part of the page texture, so only its hit area
		 * and tooltip matter.
		 */
		@Override
		public void m_6303_(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks) { }
	}
	
	/**
	 * One 18-pixel candidate cell in the grid. Clicking it only replaces the item shown in the
	 * selected slot; the config is written only when that preset is saved.
	 */
	static class DisplayedItemOption extends Button
	{
		private final ClientConfigGUI screen;
		private final Item item;
		private final ItemStack stack;
		
		public DisplayedItemOption(ClientConfigGUI screen, int x, int y, Item item)
		{
			super(screen.guiLeft + x, screen.guiTop + y, 18, 18, Component.m_237113_(""), button -> { }, (button, stack, posX, posY) -> { });
			this.screen = screen;
			this.item = item;
			stack = new ItemStack(item);
		}
		
		@Override
		public void m_5691_()
		{
			if (screen.selectedItem != null)
				screen.selectedItem.setItem(item);
		}

		@Override
		public void m_6303_(PoseStack pPoseStack, int pMouseX, int pMouseY, float pPartialTick)
		{
			// The 16-pixel item is drawn one pixel in, which centres it in the 18-pixel cell.
			Minecraft.m_91087_().m_91291_().m_115123_(stack, f_93620_ + 1, f_93621_ + 1);
		}
		
		@Override
		public void m_7428_(PoseStack matrixStack, int mouseX, int mouseY) { screen.m_6057_(matrixStack, stack, mouseX, mouseY); }
	}
	
	/**
	 * A preset slot holding a working item choice that can differ from its config entry until
	 * saved. The constructor calls discard, so each slot starts out showing the stored value.
	 */
	static class ItemOption extends Option
	{
		private Item item;
		private ItemStack stack;
		private final boolean large;
		private boolean selected;
		private final ForgeConfigSpec.ConfigValue<String> config;
		private final List<Item> displayedItems;
		
		public ItemOption(ClientConfigGUI screen, int x, int y, boolean large, String toolTip, ForgeConfigSpec.ConfigValue<String> config, List<Item> displayedItems)
		{
			super(screen, x, y, getSize(large), getSize(large), toolTip);
			this.large = large;
			this.config = config;
			this.displayedItems = displayedItems;
			discard();
		}
		
		/**
		 * Reads the stored path and looks it up in the "ava" namespace; setItem replaces a null
		 * result with a fallback item, so the stack is never built from null.
		 */
		private void discard() { setItem(ForgeRegistries.ITEMS.getValue(new ResourceLocation("ava", config.get()))); }
		
		/**
		 * Stores only the registry path without its namespace, matching how discard reads it back,
		 * so only items under "ava" round-trip.
		 */
		private void save() { config.set(ForgeRegistries.ITEMS.getKey(item).m_135815_()); }
		
		/**
		 * Resets the config entry to its default and then reloads the slot, so the shown item
		 * matches the restored value.
		 */
		private void restore()
		{
			CompetitiveModeClient.restoreDefault(config);
			discard();
		}
		
		@Override
		public void m_6303_(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks)
		{
			// The selection frame comes from different sheet rows for the two sizes: v 48 for
			// large slots, v 70 for small ones.
			if (selected)
			{
				RenderSystem.m_157456_(0, WIDGET_TEXTURE);
				int y = large ? 48 : 70;
				this.m_93228_(matrixStack, f_93620_, f_93621_, 0, y, f_93618_, f_93619_);
			}
			// Centres the 16-pixel item: (22 - 16) / 2 = 3 for large slots and (18 - 16) / 2 = 1
			// for small ones.
			int offset = large ? 3 : 1;
			Minecraft.m_91087_().m_91291_().m_115123_(stack, f_93620_ + offset, f_93621_ + offset);
		}
		
		@Override
		public void m_7428_(PoseStack matrixStack, int mouseX, int mouseY) { screen.m_6057_(matrixStack, stack, mouseX, mouseY); }
		
		@Override
		public void m_5691_() { screen.setSelectedItem(this); }
		
		/**
		 * Replaces both the item and the stack that is drawn and used for tooltips, so the two
		 * always agree.
		 */
		public void setItem(Item item)
		{
			item = item == null ? Items.f_41852_ : item;
			this.item = item;
			this.stack = new ItemStack(item);
		}
		
		private static int getSize(boolean large) { return large ? 22 : 18; }
	}
	
	/**
	 * Tab button that switches pages. Its label is translated from the Type name, for example
	 * "ava.client_config_gui.effect".
	 */
	static class TypeOption extends Option
	{
		private final Type type;
		private final MutableComponent title;
		
		public TypeOption(ClientConfigGUI screen, int x, int y, String toolTip, Type type)
		{
			super(screen, x, y, 56, 16, toolTip);
			this.type = type;
			this.title = Component.m_237115_(getTranslation(type.name().toLowerCase(Locale.ROOT)));
		}
		
		@Override
		public void m_6303_(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks)
		{
	        // Centres the label on the button, plus 2 pixels; with width 56 the centre is x + 28 +
	        // 2.
	        GuiComponent.m_93215_(matrixStack, screen.f_96547_, title, (int) (this.f_93620_ + this.f_93618_ / 2F) + 2, this.f_93621_ + 3, -26880);
		}
		
		@Override
		public void m_5691_()
		{
			screen.selectType(type);
		}
	}
	
	/**
	 * Number field bound to a double config. The default scale edits 0 to 255 and stores the value
	 * divided by 255, so typing 128 stores about 0.502. The starting text truncates, so a stored
	 * 0.5 shows as 127.
	 */
	static class DoubleOption extends EditBox
	{
		private final ClientConfigGUI screen;
		private final MutableComponent toolTip;
		protected final ForgeConfigSpec.DoubleValue config;
		protected final Pair<Integer, Integer> limit;
		
		public DoubleOption(ClientConfigGUI screen, int x, int y, String toolTip, ForgeConfigSpec.DoubleValue config)
		{
			this(screen, x, y, toolTip, config, 0, 255, config.get() * 255D);
		}
		
		public DoubleOption(ClientConfigGUI screen, int x, int y, String toolTip, ForgeConfigSpec.DoubleValue config, Integer min, Integer max, double defaultValue)
		{
			this(screen, x, y, 27, 10, toolTip, config, min, max, defaultValue);
		}
		
		public DoubleOption(ClientConfigGUI screen, int x, int y, int width, int height, String toolTip, ForgeConfigSpec.DoubleValue config, Integer min, Integer max, double defaultValue)
		{
			super(screen.f_96547_, screen.guiLeft + x, screen.guiTop + y, width, height, null, Component.m_237113_(""));
			this.screen = screen;
			this.toolTip = Component.m_237115_(getTranslation(toolTip));
			this.config = config;
			this.limit = Pair.of(min, max);
			// The starting text is set before the filter is installed, so it is not checked and is
			// not written back to the config.
			this.m_94144_(String.valueOf((int) defaultValue));
			// The filter both validates and saves: every edit the filter lets through is written
			// to the config at once.
			this.m_94153_(this::isValid);
		}
		
		/**
		 * Refuses text that is not an integer, is empty or is outside limit; for refused text the
		 * config keeps its old value.
		 */
		protected boolean isValid(String text)
		{
			int value;
			try
			{
				value = Integer.parseInt(text);
				if (value < limit.getLeft() || value > limit.getRight())
					return false;
			}
			catch (Exception e)
			{
				return false;
			}
			config.set(value / 255D);
			return true;
		}
	}
	
	/**
	 * Check box bound to a boolean config. The check mark is drawn only while the config is true,
	 * and the label is wrapped to 65 pixels to the right of the box.
	 */
	static class BooleanOption extends Option
	{
		private final ForgeConfigSpec.BooleanValue config;
		private final Component title;
		
		public BooleanOption(ClientConfigGUI screen, int x, int y, String toolTip, ForgeConfigSpec.BooleanValue config)
		{
			this(screen, x, y, 18, 18, toolTip, config);
		}
		
		public BooleanOption(ClientConfigGUI screen, int x, int y, int width, int height, String toolTip, ForgeConfigSpec.BooleanValue config)
		{
			super(screen, x, y, width, height, toolTip);
			this.config = config;
			this.title = Component.m_237115_(getTranslation("title_" + toolTip));
		}
		
		@Override
		public void m_6303_(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks)
		{
			if (config.get())
			{
				RenderSystem.m_157456_(0, WIDGET_TEXTURE);
				this.m_93228_(matrixStack, f_93620_, f_93621_, 0, 0, f_93618_, f_93619_);
			}
			
			// The label key adds a "title_" prefix to the given key, so it differs from the
			// tooltip key built from the same string.
			AVAClientUtil.renderWrappedText(matrixStack, f_93620_ + f_93618_ + 3, f_93621_ + 5, 65, screen.f_96547_, -26880, title);
		}
		
		@Override
		public void m_5691_()
		{
			// Flips the stored value directly; the change shows on the next frame because
			// rendering reads config.get().
			config.set(!config.get());
		}
	}
	
	/**
	 * Base button for most widgets on this screen. It turns panel offsets into screen positions
	 * from the screen's guiLeft and guiTop at construction time, has an empty label and a press
	 * action that does nothing (subclasses override m_5691_), and shows a translated tooltip.
	 */
	static class Option extends Button
	{
		protected final ClientConfigGUI screen;
		protected final MutableComponent toolTip;
		
		public Option(ClientConfigGUI screen, int x, int y, int width, int height, String toolTip)
		{
			this(screen, x, y, width, height, toolTip, button -> { });
		}
		
		public Option(ClientConfigGUI screen, int x, int y, int width, int height, String toolTip, OnPress action)
		{
			super(screen.guiLeft + x, screen.guiTop + y, width, height, Component.m_237113_(""), action, (button, stack, posX, posY) -> { });
			this.screen = screen;
			this.toolTip = Component.m_237115_(getTranslation(toolTip));
		}
		
		@Override
		public void m_7428_(PoseStack matrixStack, int mouseX, int mouseY)
		{
			screen.m_96602_(matrixStack, toolTip, mouseX, mouseY);
		}
	}
}
