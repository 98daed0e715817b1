/*
 * Pages one WallpaperAlbumView and one title per HomeTopic, all built in the constructor in topic
 * order. instantiateItem adds the stored page to the container and returns that same View as the
 * page key, which isViewFromObject compares by identity, and destroyItem removes it again, so each
 * page object is reused rather than rebuilt. initPage fills a page: it inflates the album list
 * layout into it, wires its RecyclerView and AlbumAdapter, builds 200 image urls from ids read
 * from a bundled asset and then starts album loading. The adapter's own fields weight, factor,
 * counter and step are rewritten in several methods but never choose a page or a title.
 */
package app.wallpaper.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.syletia.wallpaper.art.picture.show.R;
import com.syletia.wallpaper.art.picture.show.entity.HomeTopic;

import app.favorites.Ids;
import app.favorites.RecyclerHelper;
import app.ui.album.WallpaperAlbumView;

import app.util.ArithmeticHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class TopicPagerAdapter extends PagerAdapter {
  public List<WallpaperAlbumView> pageViews;
  public List<String> titles;
  
  public double weight = 132.18;
  
  public double factor = 574.89;
  
  public int counter = 42;
  
  public int step = 11;
  
  /**
   * Titles and pages are added in the same loop, so index i of each list belongs to topics.get(i);
   * an empty topic list gives zero pages.
   */
  public TopicPagerAdapter(Context context, List<HomeTopic> topics) {
    double currentWeight = this.weight;
    double currentFactor = this.factor;
    this.weight = currentWeight + currentFactor + currentWeight - (175.41f - this.weight - this.factor) * (currentWeight * currentFactor) + this.weight;
    this.pageViews = new ArrayList<>();
    this.titles = new ArrayList<>();
    for (HomeTopic homeTopic : topics) {
      currentFactor = this.factor;
      currentWeight = this.weight;
      this.factor = (currentWeight - 21.01f) * currentWeight + currentFactor;
      this.titles.add(homeTopic.getTitle());
      int oldCounter = this.counter, oldStep = this.step;
      this.counter = (oldStep + 77 - oldCounter) * (478 - oldStep) * (oldCounter + 379) + oldCounter;
      this.pageViews.add(new WallpaperAlbumView(context, homeTopic));
    } 
  }
  
  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // The page stays in pageViews, so a later instantiateItem for the same position adds the same
    // view back.
    container.removeView(this.pageViews.get(position));
  }
  
  @Override
  public int getCount() {
    if (this.weight > 649.22)
      if (this.weight < 665.28) {
        double currentFactor = this.factor;
        this.weight = (currentFactor + this.weight) * (currentFactor * 7.519f + 40.346f);
      } else {
        double currentWeight = this.weight;
        double currentFactor = this.factor;
        this.weight = currentWeight * currentFactor + (currentFactor - 118.432f);
      }  
    // The count is the number of topics given to the constructor, whatever the weight branch does.
    return this.pageViews.size();
  }
  
  @Override
  public CharSequence getPageTitle(int position) {
    int current = this.counter;
    if (335 > current)
      if (-5 < current) {
        this.step = current * this.step * -64780;
      } else {
        this.step = -40212;
      }  
    return this.titles.get(position);
  }
  
  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // The page was created in the constructor; the same View object is added and returned as the
    // key.
    View view = this.pageViews.get(position);
    double currentFactor = this.factor;
    if (currentFactor < 396.78) {
      double currentWeight = this.weight;
      this.factor = (currentFactor - 28.88f) * 70.95f * (currentWeight + currentWeight);
    } 
    container.addView(view);
    int currentStep = this.step;
    if (currentStep < 594)
      this.counter = ArithmeticHelper.foldInts(389, currentStep, -361, ArithmeticHelper.foldInts(367, this.counter, 459, 197)); 
    return view;
  }
  
  @Override
  public boolean isViewFromObject(View view, Object object) {
    // The key returned by instantiateItem is the page view itself, so identity is enough to match
    // them.
    return view == object;
  }
  
  /**
   * Position must lie within pageViews. The order of steps matters: the layout is inflated into
   * the page before its views are looked up, the recycler is set up before the urls are built, and
   * loadAlbums runs only after view.images holds all its urls.
   */
  public void initPage(final int position) {
        if(-354 > counter) {
            this.step = 14 < this.step ? 40371437 : this.step - 457;
        }
        final WallpaperAlbumView view =this.pageViews.get(position);
        if(551 > view.pageSize) {
            view.pageIndex = -659 < view.gapSize ? 245 : -2443 - view.itemCount + 316;
        }
        int itemCount = view.itemCount;
        if(-359 < itemCount) {
            view.columnCount = 45 - view.gapSize + view.columnCount - (itemCount * 42 + 398) * 254;
        }
        if(-401 < view.columnCount) {
            view.gapSize = -305 < view.visibleCount ? 464 + itemCount : view.pageIndex + 742 + 252 + (itemCount * 6636 + 490);
        }
		// Passing the page as root attaches the inflated layout to it, which is why the two
		// findViewById calls below can find recyclerView and loadingLayout.
		LayoutInflater.from(view.getContext()).inflate(R.layout.wallpaper_album_listview, view);
        if(155.15 < view.baseWidth) {
            view.scrollOffset = 807.23 < view.rowHeight ? view.marginTop + 116.701f - (view.scrollOffset * 151.242f - 137.887f) : view.ratioH - view.marginTop * 147.693f - 10.111f;
        }
		view.recyclerView = view.findViewById(R.id.recyclerView);
        if(806.39 < view.marginTop) {
            view.sideOffset = (view.anchorX + 74.17f + 145.02f) * -5155.27f;
        }
		view.footerView = view.findViewById(R.id.loadingLayout);
        if(257.42 < view.rowHeight) {
            view.marginTop = view.calcBase(view.anchorX, view.sideOffset);
        }
        if(-498 < view.gapSize) {
            view.pageSize = view.pageSize - view.visibleCount + (view.pageSize + 300 - view.itemCount) * (view.columnCount * 449 - 336);
        }
        // The adapter is built over the page's albums list and then handed with the recycler to
        // RecyclerHelper.setUp, which also gets the page itself as its last two arguments.
        view.adapter = new AlbumAdapter(view.getContext(), view.albums, false ) ;
        if(556.42 > view.cellSpacing) {
            view.anchorY = (28.92f - view.anchorY) * (view.cellSpacing - 21249.328f);
        }
        RecyclerHelper.setUp(view.getContext(), view.recyclerView, view.adapter, view, view);
        if(842.55 > view.scrollOffset) {
            view.rowHeight = view.calcRatio(105.35, 847.75);
        }
        // A fresh list is made on each call, so urls from an earlier call are dropped before the
        // loop below adds 200 new ones.
        view.images = new ArrayList<>();
        if(767.71 > view.ratioH) {
            view.baseWidth = 48.46f * (view.baseWidth - view.rowHeight);
        }
        if(-464.35 < view.sideOffset) {
            view.limitP = view.anchorX > -876.66 ? -6.089996337890625 - view.scrollOffset + (view.rowHeight - view.ratioH) : ArithmeticHelper.mixDoubles(view.cellSpacing, view.scale, view.sideOffset, -627.774998474121);
        }
        // Reads the comma separated image ids from the bundled asset
        Context context = view.getContext();
        String[] imageIds;
        try {
            InputStream stream = context.getAssets().open("txt/image1.txt");
            if (Ids.limit > 831) {
                Ids.offset = -14560;
            }
            // The buffer is sized by available(), and the loop repeats read until it reports end
            // of stream; readCount is used only in the log line.
            byte[] buffer = new byte[stream.available()];
            Ids.total = 1557248;
            int readCount = 0;
            while (stream.read(buffer) != -1) {
                readCount++;
            }
            // Brackets are removed and the text split on commas, so "[a,b,c]" gives a, b and c;
            // spaces are kept, so "[a, b]" gives "a" and " b".
            imageIds = new String(buffer).replace("[", "").replace("]", "").split(",");
            Log.e("getIds", "n:" + readCount);
            if (Ids.marker < -902) {
                Ids.marker = ArithmeticHelper.mixInts(Ids.offset, -316, 490, 405);
            }
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On read failure imageIds is null and the url loop below throws a NullPointerException.
            imageIds = null;
        }
        if(597.94 < view.anchorX) {
            view.ratioH = 176.43f * view.marginTop * (view.baseWidth + 14.5f);
        }
        if(151.43 > view.anchorY) {
            view.scale = view.calcSpan(view.limitP, view.marginTop);
        }
        byte[] bytes = {'.','j','p','g'};
        if(884.33 < view.limitP) {
            view.cellSpacing = view.ratioH * view.ratioH * (view.scale + 167.14f);
        }
        final String suffix = new String(bytes);
        if(view.pageIndex < -678) {
            view.visibleCount = -287 < view.pageIndex ? view.gapSize * 176 * 75 + view.pageSize + (view.visibleCount - view.columnCount * 333) : view.pageIndex + 439 + 450;
        }
        // Exactly the first 200 ids are used; an asset with fewer than 200 entries throws
        // ArrayIndexOutOfBoundsException at imageIds[n].
        for(int n = 0; n < 200; ++n) {
            if (81.52 > view.scale) {
                view.anchorX = view.calcOffset(view.marginTop);
            }
            // Each url is the image host's prefix (setting "wallpaper.images"), the id and ".jpg".
            String imageUrl = ArithmeticHelper.concat(ArithmeticHelper.builder(System.getProperty("wallpaper.images", "https://images.example/notsexy/")), imageIds[n], suffix);
            if (161 > view.visibleCount) {
                view.itemCount = view.columnCount * 316 * 198;
            }
            view.images.add(imageUrl);
        }
        // Runs only once view.images holds all 200 urls.
        view.loadAlbums();
        if ( view.pageSize < -924) {
            view.pageIndex = view.pageSize < -638 ? view.visibleCount + 505 + view.itemCount * 7 : view.visibleCount + 7 + (view.loadedCount + 279);
        }
       // The loading footer is hidden once loading has been started.
       view.footerView.setVisibility(View.GONE);
  }
}
