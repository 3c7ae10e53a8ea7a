package unnamed;

public final class SpecListFactory extends BaseProvider implements ATa {
    public final EffectVideoFragment component;

    public SpecListFactory(EffectVideoFragment effectVideoFragment) {
        super(0);
        this.component = effectVideoFragment;
    }

    @Override
    public Object getSpecs() {
        // Each factory gets the fragment's bitmaps field as read at this call, and the array keeps
        // this order.
        return Nz.a(new SpecFactory[]{new BitmapImageLoader(this.component.bitmaps), new BannerSpecFactory(this.component.bitmaps), new ClickSpecFactory(this.component.bitmaps), new GestureSpecFactory(this.component.bitmaps), new KeySpecFactory(this.component.bitmaps), new ImageSpecFactory(this.component.bitmaps), new EventSpecFactory(this.component.bitmaps), new UrlSpecFactory(this.component.bitmaps), new SlideShowAdapter(this.component.bitmaps), new OverlaySpecFactory(this.component.bitmaps), new AudioSpecFactory(this.component.bitmaps)});
    }
}
