package torvaNor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JPanel;

/**
 * Cette classe est un JPanel sur lequel on va aller dessiner la carte de RISK
 *
 */
class FVisuMonde extends JPanel {

	private static final long serialVersionUID = 7039733590800010403L;
	// la liste des dessins
	private Hashtable<String, UnDessin> htCarte;
	
	private Image image;

	/**
	 * construction du monde 
	 */
	FVisuMonde(){
		super();
		// Matches the 660x360 area that paint clears and that every coordinate below stays within.
		this.setPreferredSize(new Dimension(660,360));

		this.htCarte = new Hashtable<String, UnDessin>();
		
		// Keys are the names callers pass to majValeur and majCouleur, but the drawn label can
		// differ: key "Kamchatka" shows "Kam", "EuropeO" shows "EuroO", "NouvelleG" shows "NouvG".
		// Arguments are x, y, width, height in panel pixels.
		this.htCarte.put("Quebec", new UnDessin(180,80,40,80,"Quebec",Color.pink));
		this.htCarte.put("Groenland", new UnDessin(160,40,80,40,"Groenland",Color.pink));
		this.htCarte.put("Alaska", new UnDessin(20,40,60,40,"Alaska",Color.pink));
		this.htCarte.put("Alberta", new UnDessin(40,80,60,40,"Alberta",Color.pink));
		this.htCarte.put("TerreNO", new UnDessin(80,40,80,40,"TerreNO",Color.pink));
		this.htCarte.put("UnionO", new UnDessin(60,120,60,40,"UnionO",Color.pink));
		this.htCarte.put("UnionE", new UnDessin(120,120,60,40,"UnionE",Color.pink));
		this.htCarte.put("Ontario", new UnDessin(100, 80,80,40,"Ontario",Color.pink));
		this.htCarte.put("ACentre", new UnDessin(100, 160,40,60,"ACentre",Color.pink));
		this.htCarte.put("Vene", new UnDessin(100, 220,60,40,"Vene",Color.pink));
		this.htCarte.put("Perou", new UnDessin(60, 260,60,40,"Perou",Color.pink));
		this.htCarte.put("Argentine", new UnDessin(80, 300,80,40,"Argentine",Color.pink));
		this.htCarte.put("Bresil", new UnDessin(120, 260,60,40,"Bresil",Color.pink));
		this.htCarte.put("AfriqueN", new UnDessin(280, 220,80,40,"AfriqueN",Color.pink));
		this.htCarte.put("Egypte", new UnDessin(360, 200,60,40,"Egypte",Color.pink));
		this.htCarte.put("Congo", new UnDessin(300, 260,60,40,"Congo",Color.pink));
		this.htCarte.put("AfriqueE", new UnDessin(360, 240,60,40,"AfriqueE",Color.pink));
		this.htCarte.put("AfriqueS", new UnDessin(360, 280,60,40,"AfriqueS",Color.pink));
		this.htCarte.put("Mada", new UnDessin(440, 260,40, 60,"Mada",Color.pink));
		this.htCarte.put("MoyenO", new UnDessin(420, 140,40, 80,"MoyenO",Color.pink));
		this.htCarte.put("Inde", new UnDessin(460, 200,60, 40,"Inde",Color.pink));
		this.htCarte.put("Afgha", new UnDessin(460, 120,40, 80,"Afgha",Color.pink));
		this.htCarte.put("Siam", new UnDessin(520, 200,60, 40,"Siam",Color.pink));
		this.htCarte.put("Chine", new UnDessin(500, 120,40, 80,"Chine",Color.pink));
		this.htCarte.put("Mongolie", new UnDessin(540, 120,80, 40,"Mongolie",Color.pink));
		this.htCarte.put("Irkoutz", new UnDessin(560, 60,40, 60,"Irkoutz",Color.pink));
		this.htCarte.put("Siberie", new UnDessin(520, 40,40, 80,"Siberie",Color.pink));
		this.htCarte.put("Oural", new UnDessin(460, 80,60, 40,"Oural",Color.pink));
		this.htCarte.put("Japon", new UnDessin(590, 180,60, 40,"Japon",Color.pink));
		this.htCarte.put("Kamchatka", new UnDessin(600, 60,40, 60,"Kam",Color.pink));
		this.htCarte.put("Yakoutzk", new UnDessin(560, 20,60, 40,"Yakoutzk",Color.pink));
		this.htCarte.put("Ukraine", new UnDessin(420, 60,40, 80,"Ukraine",Color.pink));
		this.htCarte.put("Scandi", new UnDessin(380, 20,40, 60,"Scandi",Color.pink));
		this.htCarte.put("Islande", new UnDessin(250, 30,80, 40,"Islande",Color.pink));
		this.htCarte.put("GB", new UnDessin(250, 70,40, 80,"GB",Color.pink));
		this.htCarte.put("EuropeN", new UnDessin(340, 80,80, 40,"EuropeN",Color.pink));
		this.htCarte.put("EuropeS", new UnDessin(340, 120,80, 40,"EuropeS",Color.pink));
		this.htCarte.put("EuropeO", new UnDessin(300, 100,40, 80,"EuroO",Color.pink));
		this.htCarte.put("Indo", new UnDessin(510, 260,60,40,"Indo",Color.pink));
		this.htCarte.put("NouvelleG", new UnDessin(580, 260,60, 40,"NouvG",Color.pink));
		this.htCarte.put("AustralO", new UnDessin(535, 310,60, 40,"AustralO",Color.pink));
		this.htCarte.put("AustralE", new UnDessin(595, 310,60, 40,"AustralE",Color.pink));
	}
	
	/**
	 * recuperation des noms de tous les pays definis
	 * @return la liste des noms des pays
	 */
	ArrayList<String> tousLesNoms(){
		// Builds a fresh list on each call. Its order is the hashtable's, not the insertion order
		// above.
		ArrayList<String> res = new ArrayList<>();
		Set<String> cles = this.htCarte.keySet();
		Iterator<String> ite = cles.iterator();
		while (ite.hasNext()) {
			String nom = ite.next();
			res.add(nom);
		}
		return res;
	}
	
	/**
	 * modification de la couleur associee a un pays du monde
	 * @param nom : le nom du pays
	 * @param couleur : la nouvelle couleur voulue
	 */
	void majCouleur(String nom, Color couleur) {
		UnDessin dessin = this.htCarte.get(nom);
		// Unknown names are ignored without an exception. The new colour shows the next time paint
		// runs.
		if (dessin != null) {
			dessin.setCouleur(couleur);
		}
	}

	/**
	 * modification de la donnee associee a un pays du monde
	 * @param nom : le nom du pays
	 * @param valeur : la valeur voulue
	 */
	void majValeur(String nom, String valeur) {
		UnDessin dessin = this.htCarte.get(nom);
		if (dessin != null) {
			dessin.setValeur(valeur);
		}
	}
	
	/**
	 * passe par le paint et nettoie le panel !!!!!
	 */
	@Override
	public void update(Graphics g){
		// Skips the default background clearing because paint redraws the whole 660x360 area
		// itself.
		this.paint(g);
    }

    /**
     * affiche la carte dans ce panel 
     */
    @Override
    public void paint(Graphics g){ 
    	Dimension d = this.getSize();
		// The offscreen image is built once, at the first paint, using the panel size at that
		// moment. Everything is drawn there and then copied in a single drawImage, so a half-drawn
		// map never reaches the screen.
		if (this.image == null)
			this.image = createImage(d.width,d.height);
		Graphics gif = this.image.getGraphics();
		
		gif.setColor(Color.white);
		gif.fillRect(0,0,660,360);
		
		Set<String> cles = this.htCarte.keySet();
		Iterator<String>ite = cles.iterator();
		// Draw order follows hash order, so the rectangles must not overlap, or which one shows
		// would be unpredictable.
		while(ite.hasNext()) {
			String nom = ite.next();
			UnDessin dessin = this.htCarte.get(nom);
			dessin.dessin(gif);
		}
		// Connectors are drawn after the rectangles so they stay on top. They join territories
		// whose rectangles do not touch. The two stubs at y=70 on the left and right edges
		// together mark the link that wraps around the map.
		gif.setColor(Color.black);
		this.ligne(gif, 0,70,20,70);
		this.ligne(gif, 240,50,250,50);
		this.ligne(gif, 330,50, 380,50);
		this.ligne(gif, 290,75, 380,75);
		this.ligne(gif, 290,90, 340,90);
		this.ligne(gif, 290,120, 300,120);
		this.ligne(gif, 180,260, 280,260);
		this.ligne(gif, 320,180, 320,220);
		this.ligne(gif, 350,160, 350,220);
		this.ligne(gif, 380,160, 380,200);
		this.ligne(gif, 420,270, 440,270);
		this.ligne(gif, 420,250, 430,250);
		this.ligne(gif, 430,250, 430,220);
		this.ligne(gif, 420,290, 440,290);
		this.ligne(gif, 550,240, 550,260);
		this.ligne(gif, 550,300, 550,310);
		this.ligne(gif, 570,280, 580,280);
		this.ligne(gif, 590,300, 590,310);
		this.ligne(gif, 620,300, 620,310);
		this.ligne(gif, 610,160, 610,180);
		this.ligne(gif, 630,120, 630,180);
		this.ligne(gif, 640,70, 660,70);
		g.drawImage(this.image, 0, 0, null);
		gif.dispose();
		
    }

    /**
     * dessine une ligne en passant apr drawline deux fois pour qu'elle soit epaisse
     * @param g : le context graphique
     * @param x0 : x du debut
     * @param y0 : y du debut
     * @param x1 : x de la fin
     * @param y1 : y de la fin
     */
	private void ligne(Graphics g, int x0, int y0, int x1, int y1) {
		g.drawLine(x0,y0,x1,y1);
		// Expects a horizontal or vertical segment. A vertical one is doubled one pixel to the
		// right, any other one pixel down, giving a 2-pixel stroke.
		if (x0 == x1) {
			g.drawLine(x0+1,y0,x1+1,y1);
		} else { // y0 == y1
			g.drawLine(x0,y0+1,x1,y1+1);
		}
	}
}
